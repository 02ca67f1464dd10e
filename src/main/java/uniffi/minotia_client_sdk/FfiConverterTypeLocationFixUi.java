package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes LocationFixUi as its 9 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeLocationFixUi implements FfiConverterRustBuffer<LocationFixUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLocationFixUi INSTANCE = new FfiConverterTypeLocationFixUi();

    private FfiConverterTypeLocationFixUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(LocationFixUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFixAtMs_s_VKNKU())
                + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getLat())
                + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getLon())
                + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(value.getAccuracyM())
                + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getAltitudeM())
                + FfiConverterOptionalFloat.INSTANCE.allocationSize_I7RO_PI(value.getSpeedMps())
                + FfiConverterOptionalFloat.INSTANCE.allocationSize_I7RO_PI(value.getHeadingDeg())
                + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getSource_w2LRezQ())
                + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBatteryPct_7PGSa80());
    }

    @Override
    public void write(LocationFixUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFixAtMs_s_VKNKU(), buf);
        FfiConverterDouble.INSTANCE.write(value.getLat(), buf);
        FfiConverterDouble.INSTANCE.write(value.getLon(), buf);
        FfiConverterFloat.INSTANCE.write(value.getAccuracyM(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getAltitudeM(), buf);
        FfiConverterOptionalFloat.INSTANCE.write(value.getSpeedMps(), buf);
        FfiConverterOptionalFloat.INSTANCE.write(value.getHeadingDeg(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getSource_w2LRezQ(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getBatteryPct_7PGSa80(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public LocationFixUi read(ByteBuffer buf) {
        return new LocationFixUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterFloat.INSTANCE.read(buf),
                FfiConverterOptionalDouble.INSTANCE.read(buf),
                FfiConverterOptionalFloat.INSTANCE.read(buf),
                FfiConverterOptionalFloat.INSTANCE.read(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                null);
    }
}
