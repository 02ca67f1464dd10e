/*
 * Converts unsigned 64-bit values, carried in UnsignedLong wrappers, to and from 8 raw bytes
 * written by putLong and read by getLong. The Object-typed interface methods wrap or unwrap the
 * UnsignedLong and delegate to primitive-long methods.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.UnsignedLong;

public final class FfiConverterULong implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public Object lift(Object value) {
        // Unsigned values from 2^63 up have no positive long, so 2^64 - 1 is held here as -1 with
        // the same bit pattern.
        return new UnsignedLong(lift_I7RO_PI(((Number) value).longValue()));
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new UnsignedLong(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(((UnsignedLong) value).value);
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return new UnsignedLong(INSTANCE.liftFromRustBuffer_I7RO_PI(rbuf));
    }

    /**
     * Unwraps the UnsignedLong returned by the interface default into its raw long.
     */
    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
        return ((UnsignedLong) FfiConverter.super.liftFromRustBuffer(rbuf)).value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return INSTANCE.lowerIntoRustBuffer_VKZWuLQ(((UnsignedLong) value).value);
    }

    /**
     * Wraps the long back into an UnsignedLong before handing it to the interface default.
     */
    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.super.lowerIntoRustBuffer(new UnsignedLong(value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(((UnsignedLong) value).value);
    }

    /**
     * Fixed at 8 bytes for every value, the width of putLong in write_4PLdz1A.
     */
    public long allocationSize_PUiSbYQ(long value) {
        return 8L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_4PLdz1A(((UnsignedLong) value).value, buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        buf.putLong(value);
    }
}
