package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * 32-bit floats pass unchanged and take 4 bytes in a buffer.
 */
public final class FfiConverterFloat implements FfiConverter<Float, Float> {
    public static final int $stable = 0;

    public static final FfiConverterFloat INSTANCE = new FfiConverterFloat();

    private FfiConverterFloat() {
    }

    @Override
    public Float lift(Float value) {
        return value;
    }

    @Override
    public Float lower(Float value) {
        return value;
    }

    @Override
    public Float read(ByteBuffer buf) {
        return buf.getFloat();
    }

    @Override
    public long allocationSize_I7RO_PI(Float value) {
        return 4L;
    }

    @Override
    public void write(Float value, ByteBuffer buf) {
        buf.putFloat(value);
    }
}
