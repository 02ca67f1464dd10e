/*
 * Converts unsigned 8-bit values held in UnsignedByte wrappers to and from a single raw byte. The
 * Object-typed interface methods wrap or unwrap the UnsignedByte and pass the primitive byte to a
 * matching typed method, so the boxed and primitive paths share one encoding.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.UnsignedByte;

public final class FfiConverterUByte implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    @Override
    public Object lift(Object value) {
        // byteValue keeps only the low 8 bits, so a Number holding 200 becomes byte -56, which
        // still carries the unsigned bit pattern.
        return new UnsignedByte(lift_Wa3L5BU(((Number) value).byteValue()));
    }

    public byte lift_Wa3L5BU(byte value) {
        return value;
    }

    /**
     * The cast truncates the same way: 255 becomes -1 and 256 becomes 0.
     */
    public final byte lift_Wa3L5BU(int value) {
        return (byte) value;
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new UnsignedByte(read_Wa3L5BU(buf));
    }

    public byte read_Wa3L5BU(ByteBuffer buf) {
        return lift_Wa3L5BU(buf.get());
    }

    @Override
    public Object lower(Object value) {
        return lower_7apg3OU(((UnsignedByte) value).value);
    }

    public Byte lower_7apg3OU(byte value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return new UnsignedByte(INSTANCE.liftFromRustBuffer_Wa3L5BU(rbuf));
    }

    /**
     * Unwraps the UnsignedByte returned by the interface default into its raw byte.
     */
    public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue rbuf) {
        return ((UnsignedByte) FfiConverter.super.liftFromRustBuffer(rbuf)).value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return INSTANCE.lowerIntoRustBuffer_7apg3OU(((UnsignedByte) value).value);
    }

    /**
     * Wraps the byte back into an UnsignedByte, because the interface default's signature takes
     * the Object form.
     */
    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
        return FfiConverter.super.lowerIntoRustBuffer(new UnsignedByte(value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_qRK8ubM(((UnsignedByte) value).value);
    }

    /**
     * One byte, matching the single put in write_0ky7B_Q and the single get in read_Wa3L5BU.
     */
    public long allocationSize_qRK8ubM(byte value) {
        return 1L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_0ky7B_Q(((UnsignedByte) value).value, buf);
    }

    public void write_0ky7B_Q(byte value, ByteBuffer buf) {
        buf.put(value);
    }
}
