package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable byte[]: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterByteArray writes it.
 */
public final class FfiConverterOptionalByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalByteArray INSTANCE = new FfiConverterOptionalByteArray();

    private FfiConverterOptionalByteArray() {
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public byte[] read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterByteArray.INSTANCE.read(buf);
    }

    @Override
    public void write(byte[] value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterByteArray.INSTANCE.write(value, buf);
        }
    }
}
