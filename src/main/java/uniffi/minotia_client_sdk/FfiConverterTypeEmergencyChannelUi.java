package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes EmergencyChannelUi as its 6 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeEmergencyChannelUi implements FfiConverterRustBuffer<EmergencyChannelUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeEmergencyChannelUi INSTANCE = new FfiConverterTypeEmergencyChannelUi();

    private FfiConverterTypeEmergencyChannelUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyChannelUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTalkgroupId_s_VKNKU())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getShortCode())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getTgNumber_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getAgencyNumber_0hXNFcg())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLabel());
    }

    @Override
    public void write(EmergencyChannelUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getShortCode(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getTgNumber_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getAgencyNumber_0hXNFcg(), buf);
        FfiConverterString.INSTANCE.write(value.getLabel(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public EmergencyChannelUi read(ByteBuffer buf) {
        return new EmergencyChannelUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                null);
    }
}
