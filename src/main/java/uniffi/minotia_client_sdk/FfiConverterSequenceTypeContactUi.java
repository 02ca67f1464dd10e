/*
 * Moves a List<ContactUi> between Java and a ByteBuffer: the encoding is a 4-byte element count
 * followed by each contact's encoding from FfiConverterTypeContactUi.INSTANCE, kept in list order.
 * allocationSize_I7RO_PI computes the length of that encoding, read decodes it and write produces
 * it, so the three must stay in step. INSTANCE is the only object.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.ArrayUtils2;

public final class FfiConverterSequenceTypeContactUi implements FfiConverterRustBuffer<List<ContactUi>> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterSequenceTypeContactUi INSTANCE = new FfiConverterSequenceTypeContactUi();
    
    private FfiConverterSequenceTypeContactUi() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    java.util.List<ContactUi> value) {
        // One entry per element is added and then summed; two contacts of 30 and 14 bytes total
        // 44, and the method returns 48.
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (ContactUi item : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeContactUi.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // 4 extra bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<ContactUi> read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count from the buffer makes this constructor throw IllegalArgumentException
        // before any element is read.
        ArrayList<ContactUi> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeContactUi.INSTANCE.read(buf));
        }
        return list;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    java.util.List<ContactUi> value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // writes the element count, then iterates the elements
        Iterator<?> iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            ContactUi item = (ContactUi) iterator.next();
            FfiConverterTypeContactUi.INSTANCE.write(item, buf);
        }
    }
}
