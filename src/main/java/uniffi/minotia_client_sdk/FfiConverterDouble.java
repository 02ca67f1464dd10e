package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * 64-bit floats pass unchanged and take 8 bytes in a buffer.
 */
public final class FfiConverterDouble implements FfiConverter<Double, Double> {
    public static final int $stable = 0;

    public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

    private FfiConverterDouble() {
    }

    @Override
    public Double lift(Double value) {
        return value;
    }

    @Override
    public Double lower(Double value) {
        return value;
    }

    @Override
    public Double read(ByteBuffer buf) {
        return buf.getDouble();
    }

    @Override
    public long allocationSize_I7RO_PI(Double value) {
        return 8L;
    }

    @Override
    public void write(Double value, ByteBuffer buf) {
        buf.putDouble(value);
    }
}
