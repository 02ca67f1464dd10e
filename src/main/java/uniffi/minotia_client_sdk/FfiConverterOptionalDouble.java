package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable Double: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterDouble writes it.
 */
public final class FfiConverterOptionalDouble implements FfiConverterRustBuffer<Double> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalDouble INSTANCE = new FfiConverterOptionalDouble();

    private FfiConverterOptionalDouble() {
    }

    @Override
    public long allocationSize_I7RO_PI(Double value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public Double read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterDouble.INSTANCE.read(buf);
    }

    @Override
    public void write(Double value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterDouble.INSTANCE.write(value, buf);
        }
    }
}
