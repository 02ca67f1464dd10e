package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes CallPartyUi as its 5 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeCallPartyUi implements FfiConverterRustBuffer<CallPartyUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCallPartyUi INSTANCE = new FfiConverterTypeCallPartyUi();

    private FfiConverterTypeCallPartyUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(CallPartyUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
                + FfiConverterTypePartyKindUi.INSTANCE.allocationSize_I7RO_PI(value.getKind())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitNumber_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitAgency_0hXNFcg());
    }

    @Override
    public void write(CallPartyUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterTypePartyKindUi.INSTANCE.write(value.getKind(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitNumber_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitAgency_0hXNFcg(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public CallPartyUi read(ByteBuffer buf) {
        return new CallPartyUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypePartyKindUi.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                null);
    }
}
