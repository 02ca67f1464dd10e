package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable BatteryBasisUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeBatteryBasisUi writes it.
 */
public final class FfiConverterOptionalTypeBatteryBasisUi implements FfiConverterRustBuffer<BatteryBasisUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeBatteryBasisUi INSTANCE = new FfiConverterOptionalTypeBatteryBasisUi();

    private FfiConverterOptionalTypeBatteryBasisUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(BatteryBasisUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeBatteryBasisUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public BatteryBasisUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeBatteryBasisUi.INSTANCE.read(buf);
    }

    @Override
    public void write(BatteryBasisUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeBatteryBasisUi.INSTANCE.write(value, buf);
        }
    }
}
