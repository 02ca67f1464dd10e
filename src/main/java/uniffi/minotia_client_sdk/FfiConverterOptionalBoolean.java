package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable Boolean: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterBoolean writes it.
 */
public final class FfiConverterOptionalBoolean implements FfiConverterRustBuffer<Boolean> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalBoolean INSTANCE = new FfiConverterOptionalBoolean();

    private FfiConverterOptionalBoolean() {
    }

    @Override
    public long allocationSize_I7RO_PI(Boolean value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterBoolean.INSTANCE.read(buf);
    }

    @Override
    public void write(Boolean value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterBoolean.INSTANCE.write(value, buf);
        }
    }
}
