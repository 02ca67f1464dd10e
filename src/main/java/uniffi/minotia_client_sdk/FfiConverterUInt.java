/*
 * Converts 32-bit unsigned integers, carried in OptionalUInt wrappers, to and from a 4-byte int.
 * Each Object-typed interface method casts or wraps the OptionalUInt and delegates to a
 * primitive-int method, so both paths write with putInt and read with getInt.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.OptionalUInt;

public final class FfiConverterUInt implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override
    public Object lift(Object value) {
        // intValue keeps the low 32 bits, so a Long of 4294967295 becomes int -1 with the same bit
        // pattern.
        return new OptionalUInt(lift_OGnWXxg(((Number) value).intValue()));
    }

    public int lift_OGnWXxg(int value) {
        return value;
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new OptionalUInt(read_OGnWXxg(buf));
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        return lift_OGnWXxg(buf.getInt());
    }

    @Override
    public Object lower(Object value) {
        return lower_WZ4Q5Ns(((OptionalUInt) value).value);
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return new OptionalUInt(INSTANCE.liftFromRustBuffer_OGnWXxg(rbuf));
    }

    /**
     * Casts the interface default's result to OptionalUInt and returns its raw int.
     */
    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        return ((OptionalUInt) FfiConverter.super.liftFromRustBuffer(rbuf)).value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return INSTANCE.lowerIntoRustBuffer_WZ4Q5Ns(((OptionalUInt) value).value);
    }

    /**
     * Re-wraps the int so the interface default receives the Object form its signature takes.
     */
    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        return FfiConverter.super.lowerIntoRustBuffer(new OptionalUInt(value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_j8A87jM(((OptionalUInt) value).value);
    }

    /**
     * Always 4 bytes for any value, matching putInt in write_qim9Vi0.
     */
    public long allocationSize_j8A87jM(int value) {
        return 4L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_qim9Vi0(((OptionalUInt) value).value, buf);
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        buf.putInt(value);
    }
}
