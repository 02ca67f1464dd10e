package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes UnitFixUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeUnitFixUi implements FfiConverterRustBuffer<UnitFixUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeUnitFixUi INSTANCE = new FfiConverterTypeUnitFixUi();

    private FfiConverterTypeUnitFixUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(UnitFixUi value) {
        return FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getLat())
                + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getLon())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getAccuracyM_pVg5ArA())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFixAtMs_s_VKNKU());
    }

    @Override
    public void write(UnitFixUi value, ByteBuffer buf) {
        FfiConverterDouble.INSTANCE.write(value.getLat(), buf);
        FfiConverterDouble.INSTANCE.write(value.getLon(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getAccuracyM_pVg5ArA(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFixAtMs_s_VKNKU(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public UnitFixUi read(ByteBuffer buf) {
        return new UnitFixUi(
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                null);
    }
}
