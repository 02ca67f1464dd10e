package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable HistoryListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeHistoryListener writes it.
 */
public final class FfiConverterOptionalTypeHistoryListener implements FfiConverterRustBuffer<HistoryListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeHistoryListener INSTANCE = new FfiConverterOptionalTypeHistoryListener();

    private FfiConverterOptionalTypeHistoryListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeHistoryListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public HistoryListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeHistoryListener.INSTANCE.read(buf);
    }

    @Override
    public void write(HistoryListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeHistoryListener.INSTANCE.write(value, buf);
        }
    }
}
