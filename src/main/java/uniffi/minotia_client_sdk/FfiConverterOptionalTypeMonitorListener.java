package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable MonitorListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeMonitorListener writes it.
 */
public final class FfiConverterOptionalTypeMonitorListener implements FfiConverterRustBuffer<MonitorListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeMonitorListener INSTANCE = new FfiConverterOptionalTypeMonitorListener();

    private FfiConverterOptionalTypeMonitorListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(MonitorListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeMonitorListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public MonitorListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeMonitorListener.INSTANCE.read(buf);
    }

    @Override
    public void write(MonitorListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeMonitorListener.INSTANCE.write(value, buf);
        }
    }
}
