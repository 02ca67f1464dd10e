package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes MessageLocationUi as its 8 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeMessageLocationUi implements FfiConverterRustBuffer<MessageLocationUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessageLocationUi INSTANCE = new FfiConverterTypeMessageLocationUi();

    private FfiConverterTypeMessageLocationUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MessageLocationUi value) {
        return FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getLatE7())
                + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getLonE7())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getAccuracyM_pVg5ArA())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFixAtMs_s_VKNKU())
                + FfiConverterTypeLocationSourceUi.INSTANCE.allocationSize_I7RO_PI(value.getSource())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getAltitudeM())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getSpeedCmps_0hXNFcg())
                + FfiConverterOptionalUShort.INSTANCE.allocationSize_I7RO_PI(value.getHeadingDeg_XRpZGF0());
    }

    @Override
    public void write(MessageLocationUi value, ByteBuffer buf) {
        FfiConverterInt.INSTANCE.write(value.getLatE7(), buf);
        FfiConverterInt.INSTANCE.write(value.getLonE7(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getAccuracyM_pVg5ArA(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFixAtMs_s_VKNKU(), buf);
        FfiConverterTypeLocationSourceUi.INSTANCE.write(value.getSource(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getAltitudeM(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getSpeedCmps_0hXNFcg(), buf);
        FfiConverterOptionalUShort.INSTANCE.write(value.getHeadingDeg_XRpZGF0(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public MessageLocationUi read(ByteBuffer buf) {
        return new MessageLocationUi(
                FfiConverterInt.INSTANCE.read(buf),
                FfiConverterInt.INSTANCE.read(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterTypeLocationSourceUi.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUShort.INSTANCE.read(buf),
                null);
    }
}
