package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes BatteryEstimateUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeBatteryEstimateUi implements FfiConverterRustBuffer<BatteryEstimateUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBatteryEstimateUi INSTANCE = new FfiConverterTypeBatteryEstimateUi();

    private FfiConverterTypeBatteryEstimateUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(BatteryEstimateUi value) {
        return FfiConverterTypeBatteryStatusUi.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getEmptyAtMs_6VbMDqA())
                + FfiConverterOptionalFloat.INSTANCE.allocationSize_I7RO_PI(value.getRatePctPerHour())
                + FfiConverterOptionalTypeBatteryBasisUi.INSTANCE.allocationSize_I7RO_PI(value.getBasis());
    }

    @Override
    public void write(BatteryEstimateUi value, ByteBuffer buf) {
        FfiConverterTypeBatteryStatusUi.INSTANCE.write(value.getStatus(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getEmptyAtMs_6VbMDqA(), buf);
        FfiConverterOptionalFloat.INSTANCE.write(value.getRatePctPerHour(), buf);
        FfiConverterOptionalTypeBatteryBasisUi.INSTANCE.write(value.getBasis(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public BatteryEstimateUi read(ByteBuffer buf) {
        return new BatteryEstimateUi(
                FfiConverterTypeBatteryStatusUi.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalFloat.INSTANCE.read(buf),
                FfiConverterOptionalTypeBatteryBasisUi.INSTANCE.read(buf),
                null);
    }
}
