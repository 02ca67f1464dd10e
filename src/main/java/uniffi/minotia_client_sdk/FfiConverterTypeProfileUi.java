package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ProfileUi as its 5 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeProfileUi implements FfiConverterRustBuffer<ProfileUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProfileUi INSTANCE = new FfiConverterTypeProfileUi();

    private FfiConverterTypeProfileUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ProfileUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMembershipId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAgencyName())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getAgencyNumber_0hXNFcg())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCallsign())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitNumber_0hXNFcg());
    }

    @Override
    public void write(ProfileUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getMembershipId(), buf);
        FfiConverterString.INSTANCE.write(value.getAgencyName(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getAgencyNumber_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCallsign(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitNumber_0hXNFcg(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public ProfileUi read(ByteBuffer buf) {
        return new ProfileUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                null);
    }
}
