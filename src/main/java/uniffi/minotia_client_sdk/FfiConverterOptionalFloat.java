package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable Float: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterFloat writes it.
 */
public final class FfiConverterOptionalFloat implements FfiConverterRustBuffer<Float> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalFloat INSTANCE = new FfiConverterOptionalFloat();

    private FfiConverterOptionalFloat() {
    }

    @Override
    public long allocationSize_I7RO_PI(Float value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public Float read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterFloat.INSTANCE.read(buf);
    }

    @Override
    public void write(Float value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterFloat.INSTANCE.write(value, buf);
        }
    }
}
