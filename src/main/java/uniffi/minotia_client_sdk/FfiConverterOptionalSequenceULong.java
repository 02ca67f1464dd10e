package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable list of unsigned 64-bit ids: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterSequenceULong writes it.
 */
public final class FfiConverterOptionalSequenceULong implements FfiConverterRustBuffer<List> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalSequenceULong INSTANCE = new FfiConverterOptionalSequenceULong();

    private FfiConverterOptionalSequenceULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(List value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterSequenceULong.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public List read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterSequenceULong.INSTANCE.read(buf);
    }

    @Override
    public void write(List value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterSequenceULong.INSTANCE.write(value, buf);
        }
    }
}
