package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

/**
 * Unsigned 16-bit values travel as 2 bytes in the buffer's byte order. Values above
 * Short.MAX_VALUE are held as negative shorts with the same bits.
 */
public final class FfiConverterUShort implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    @Override
    public Object lift(Object value) {
        // shortValue keeps the low 16 bits, so 65535 arrives as -1.
        return new UnsignedShort(lift_BwKQO78(((Number) value).shortValue()));
    }

    public short lift_BwKQO78(short value) {
        return value;
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new UnsignedShort(read_BwKQO78(buf));
    }

    public short read_BwKQO78(ByteBuffer buf) {
        return lift_BwKQO78(buf.getShort());
    }

    @Override
    public Object lower(Object value) {
        return lower_xj2QHRw(((UnsignedShort) value).value);
    }

    public short lower_xj2QHRw(short value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return new UnsignedShort(INSTANCE.liftFromRustBuffer_BwKQO78(rbuf));
    }

    public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue rbuf) {
        // Unwraps the UnsignedShort from the interface default, giving back the raw short.
        return ((UnsignedShort) FfiConverter.super.liftFromRustBuffer(rbuf)).value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return INSTANCE.lowerIntoRustBuffer_xj2QHRw(((UnsignedShort) value).value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
        return FfiConverter.super.lowerIntoRustBuffer(new UnsignedShort(value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_AGRhNks(((UnsignedShort) value).value);
    }

    /**
     * Fixed at 2 bytes for every value, matching putShort in write_vckuEUM.
     */
    public long allocationSize_AGRhNks(short value) {
        return 2L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_vckuEUM(((UnsignedShort) value).value, buf);
    }

    public void write_vckuEUM(short value, ByteBuffer buf) {
        buf.putShort(value);
    }
}
