package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable SocketBinder: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeSocketBinder writes it.
 */
public final class FfiConverterOptionalTypeSocketBinder implements FfiConverterRustBuffer<SocketBinder> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeSocketBinder INSTANCE = new FfiConverterOptionalTypeSocketBinder();

    private FfiConverterOptionalTypeSocketBinder() {
    }

    @Override
    public long allocationSize_I7RO_PI(SocketBinder value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSocketBinder.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SocketBinder read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeSocketBinder.INSTANCE.read(buf);
    }

    @Override
    public void write(SocketBinder value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeSocketBinder.INSTANCE.write(value, buf);
        }
    }
}
