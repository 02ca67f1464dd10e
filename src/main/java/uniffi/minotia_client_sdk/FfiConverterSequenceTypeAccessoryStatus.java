package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts List<AccessoryStatus> to and from a 4-byte count followed by the elements, each handled by
 * FfiConverterTypeAccessoryStatus.
 */
public final class FfiConverterSequenceTypeAccessoryStatus implements FfiConverterRustBuffer<List<AccessoryStatus>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeAccessoryStatus INSTANCE = new FfiConverterSequenceTypeAccessoryStatus();

    private FfiConverterSequenceTypeAccessoryStatus() {
    }

    /**
     * The sum of the element sizes plus 4 bytes for the count, so an empty list needs 4.
     */
    @Override
    public long allocationSize_I7RO_PI(List<AccessoryStatus> value) {
        long size = 4L;
        for (AccessoryStatus item : value) {
            size += FfiConverterTypeAccessoryStatus.INSTANCE.allocationSize_I7RO_PI(item);
        }
        return size;
    }

    @Override
    public List<AccessoryStatus> read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList<AccessoryStatus> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeAccessoryStatus.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<AccessoryStatus> value, ByteBuffer buf) {
        // The count goes first, because read consumes it first.
        buf.putInt(value.size());
        for (AccessoryStatus item : value) {
            FfiConverterTypeAccessoryStatus.INSTANCE.write(item, buf);
        }
    }
}
