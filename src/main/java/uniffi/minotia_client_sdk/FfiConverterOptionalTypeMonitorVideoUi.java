package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable MonitorVideoUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeMonitorVideoUi writes it.
 */
public final class FfiConverterOptionalTypeMonitorVideoUi implements FfiConverterRustBuffer<MonitorVideoUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeMonitorVideoUi INSTANCE = new FfiConverterOptionalTypeMonitorVideoUi();

    private FfiConverterOptionalTypeMonitorVideoUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MonitorVideoUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeMonitorVideoUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public MonitorVideoUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeMonitorVideoUi.INSTANCE.read(buf);
    }

    @Override
    public void write(MonitorVideoUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeMonitorVideoUi.INSTANCE.write(value, buf);
        }
    }
}
