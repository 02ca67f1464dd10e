package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ContactUi as its 9 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeContactUi implements FfiConverterRustBuffer<ContactUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeContactUi INSTANCE = new FfiConverterTypeContactUi();

    private FfiConverterTypeContactUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ContactUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
                + FfiConverterTypePartyKindUi.INSTANCE.allocationSize_I7RO_PI(value.getKind())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitNumber_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitAgency_0hXNFcg())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getPinned())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getFavourite())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAlwaysRings())
                + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOnline());
    }

    @Override
    public void write(ContactUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterTypePartyKindUi.INSTANCE.write(value.getKind(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitNumber_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitAgency_0hXNFcg(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPinned(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getFavourite(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAlwaysRings(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getOnline(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public ContactUi read(ByteBuffer buf) {
        return new ContactUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypePartyKindUi.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalBoolean.INSTANCE.read(buf),
                null);
    }
}
