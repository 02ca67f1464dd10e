package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves a Java value of type K across the native boundary as the FFI type F. read and write use
 * the serialized form inside a RustBuffer, always big-endian.
 */
public interface FfiConverter<K, F> {
    K lift(F value);

    F lower(K value);

    K read(ByteBuffer buf);

    void write(K value, ByteBuffer buf);

    /**
     * Upper bound of the bytes write may put for value. The two size names default to each
     * other, so a converter must define at least one of them.
     */
    default long allocationSize_I7RO_PI(K value) {
        return allocationSize(value);
    }

    default long allocationSize(K value) {
        return allocationSize_I7RO_PI(value);
    }

    /**
     * Writes value into a fresh RustBuffer sized by allocationSize_I7RO_PI; len is set to the
     * bytes actually written. The buffer is freed again if write throws.
     */
    default RustBuffer.ByValue lowerIntoRustBuffer(K value) {
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app(allocationSize_I7RO_PI(value));
        try {
            ByteBuffer bbuf = rbuf.data.getByteBuffer(0, rbuf.capacity);
            bbuf.order(ByteOrder.BIG_ENDIAN);
            write(value, bbuf);
            rbuf.writeField("len", (long) bbuf.position());
            return rbuf;
        } catch (Throwable t) {
            RustBuffer.Companion.free$app(rbuf);
            throw t;
        }
    }

    /**
     * Reads one value from rbuf and frees it. Bytes left over mean the two sides disagree on the
     * layout, so that fails instead of being ignored.
     */
    default K liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        ByteBuffer byteBuf = rbuf.asByteBuffer();
        try {
            K item = read(byteBuf);
            if (byteBuf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return item;
        } finally {
            RustBuffer.Companion.free$app(rbuf);
        }
    }
}
