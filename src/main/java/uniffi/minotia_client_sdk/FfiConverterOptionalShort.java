package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable Short: one flag byte, 0 for null and 1 for a value, then the value as
 * its raw 2-byte form.
 */
public final class FfiConverterOptionalShort implements FfiConverterRustBuffer<Short> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalShort INSTANCE = new FfiConverterOptionalShort();

    private FfiConverterOptionalShort() {
    }

    @Override
    public long allocationSize_I7RO_PI(Short value) {
        if (value == null) {
            return 1L;
        }
        return 1L + 2L;
    }

    @Override
    public Short read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return buf.getShort();
    }

    @Override
    public void write(Short value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putShort(value);
        }
    }
}
