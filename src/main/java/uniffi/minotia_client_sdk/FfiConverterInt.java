package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Signed 32-bit values pass unchanged and take 4 bytes in a buffer.
 */
public final class FfiConverterInt implements FfiConverter<Integer, Integer> {
    public static final int $stable = 0;

    public static final FfiConverterInt INSTANCE = new FfiConverterInt();

    private FfiConverterInt() {
    }

    @Override
    public Integer lift(Integer value) {
        return value;
    }

    @Override
    public Integer lower(Integer value) {
        return value;
    }

    @Override
    public Integer read(ByteBuffer buf) {
        return buf.getInt();
    }

    @Override
    public long allocationSize_I7RO_PI(Integer value) {
        return 4L;
    }

    @Override
    public void write(Integer value, ByteBuffer buf) {
        buf.putInt(value);
    }
}
