/*
 * Reads and writes a List<ClipUi> in a ByteBuffer as a 4-byte count and then the elements back to
 * back, delegating each element to FfiConverterTypeClipUi.INSTANCE. allocationSize_I7RO_PI totals
 * the element sizes plus the count, and read expects exactly what write emitted. The constructor
 * is private, so INSTANCE is the only way in.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.ArrayUtils2;

public final class FfiConverterSequenceTypeClipUi implements FfiConverterRustBuffer<List<ClipUi>> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterSequenceTypeClipUi INSTANCE = new FfiConverterSequenceTypeClipUi();
    
    private FfiConverterSequenceTypeClipUi() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    java.util.List<ClipUi> value) {
        // Holds each element's size so the total can be summed afterwards; for one element of 12
        // bytes the result is 16.
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (ClipUi item : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeClipUi.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // 4 extra bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<ClipUi> read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList<ClipUi> list = new ArrayList<>(count);
        // The loop runs exactly count times, so a count of zero consumes only the count itself.
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeClipUi.INSTANCE.read(buf));
        }
        return list;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    java.util.List<ClipUi> value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // writes the element count, then iterates the elements
        Iterator<?> iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            ClipUi item = (ClipUi) iterator.next();
            FfiConverterTypeClipUi.INSTANCE.write(item, buf);
        }
    }
}
