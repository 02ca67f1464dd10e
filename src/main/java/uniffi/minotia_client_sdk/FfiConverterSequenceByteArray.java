package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts List<byte[]> to and from a 4-byte count followed by the elements, each handled by
 * FfiConverterByteArray.
 */
public final class FfiConverterSequenceByteArray implements FfiConverterRustBuffer<List<byte[]>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceByteArray INSTANCE = new FfiConverterSequenceByteArray();

    private FfiConverterSequenceByteArray() {
    }

    /**
     * The sum of the element sizes plus 4 bytes for the count, so an empty list needs 4.
     */
    @Override
    public long allocationSize_I7RO_PI(List<byte[]> value) {
        long size = 4L;
        for (byte[] item : value) {
            size += FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(item);
        }
        return size;
    }

    @Override
    public List<byte[]> read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList<byte[]> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterByteArray.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<byte[]> value, ByteBuffer buf) {
        // The count goes first, because read consumes it first.
        buf.putInt(value.size());
        for (byte[] item : value) {
            FfiConverterByteArray.INSTANCE.write(item, buf);
        }
    }
}
