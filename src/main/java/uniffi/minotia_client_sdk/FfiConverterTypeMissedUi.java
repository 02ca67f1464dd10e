package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes MissedUi as its 12 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeMissedUi implements FfiConverterRustBuffer<MissedUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMissedUi INSTANCE = new FfiConverterTypeMissedUi();

    private FfiConverterTypeMissedUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MissedUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTransmissionId())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTalkgroupId_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getUserId_s_VKNKU())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAlias())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getStartedAtMs_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getDurationMs_s_VKNKU())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEmergency())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getClip())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getToMe())
                + FfiConverterTypeMissedPlayUi.INSTANCE.allocationSize_I7RO_PI(value.getPlay())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getTalkerId())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getDispatch());
    }

    @Override
    public void write(MissedUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getTransmissionId(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getUserId_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getAlias(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getStartedAtMs_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getDurationMs_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEmergency(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getClip(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getToMe(), buf);
        FfiConverterTypeMissedPlayUi.INSTANCE.write(value.getPlay(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getTalkerId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getDispatch(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public MissedUi read(ByteBuffer buf) {
        return new MissedUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeMissedPlayUi.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
