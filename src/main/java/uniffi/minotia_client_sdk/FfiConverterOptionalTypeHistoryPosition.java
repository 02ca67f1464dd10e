package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable HistoryPosition: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeHistoryPosition writes it.
 */
public final class FfiConverterOptionalTypeHistoryPosition implements FfiConverterRustBuffer<HistoryPosition> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeHistoryPosition INSTANCE = new FfiConverterOptionalTypeHistoryPosition();

    private FfiConverterOptionalTypeHistoryPosition() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryPosition value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeHistoryPosition.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public HistoryPosition read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeHistoryPosition.INSTANCE.read(buf);
    }

    @Override
    public void write(HistoryPosition value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeHistoryPosition.INSTANCE.write(value, buf);
        }
    }
}
