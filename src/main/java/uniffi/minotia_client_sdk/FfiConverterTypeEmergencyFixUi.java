package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes EmergencyFixUi as its 7 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeEmergencyFixUi implements FfiConverterRustBuffer<EmergencyFixUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeEmergencyFixUi INSTANCE = new FfiConverterTypeEmergencyFixUi();

    private FfiConverterTypeEmergencyFixUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyFixUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFixAtMs_s_VKNKU())
                + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getLat())
                + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getLon())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getAccuracyM_pVg5ArA())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getAltitudeM())
                + FfiConverterOptionalFloat.INSTANCE.allocationSize_I7RO_PI(value.getSpeedMps())
                + FfiConverterOptionalFloat.INSTANCE.allocationSize_I7RO_PI(value.getHeadingDeg());
    }

    @Override
    public void write(EmergencyFixUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFixAtMs_s_VKNKU(), buf);
        FfiConverterDouble.INSTANCE.write(value.getLat(), buf);
        FfiConverterDouble.INSTANCE.write(value.getLon(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getAccuracyM_pVg5ArA(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getAltitudeM(), buf);
        FfiConverterOptionalFloat.INSTANCE.write(value.getSpeedMps(), buf);
        FfiConverterOptionalFloat.INSTANCE.write(value.getHeadingDeg(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public EmergencyFixUi read(ByteBuffer buf) {
        return new EmergencyFixUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalFloat.INSTANCE.read(buf),
                FfiConverterOptionalFloat.INSTANCE.read(buf),
                null);
    }
}
