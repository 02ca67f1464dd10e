package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * [ByteArrayOutputStream] that exposes its backing array without copying.
 */
public final class ExposedByteStream extends ByteArrayOutputStream {
    /** Direct reference to the raw backing byte array (only `0..count-1` is written). */
    public final byte[] getBuffer() {
        byte[] bArr = this.buf;
        // The array is shared, not copied; later writes change it or move to a new array, so only
        // bytes below size() count.
        bArr.getClass();
        return bArr;
    }

    public ExposedByteStream(int size) {
        super(size);
    }
}
