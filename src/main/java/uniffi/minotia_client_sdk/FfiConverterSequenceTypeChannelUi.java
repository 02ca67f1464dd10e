/*
 * Carries a List<ChannelUi> across a ByteBuffer as a 4-byte element count followed by the
 * elements' encodings, each produced or consumed by FfiConverterTypeChannelUi.INSTANCE. write and
 * read must agree on that order, and allocationSize_I7RO_PI adds the per-element sizes to the
 * count's 4 bytes. The class is stateless and used only through INSTANCE.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.ArrayUtils2;

public final class FfiConverterSequenceTypeChannelUi implements FfiConverterRustBuffer<List<ChannelUi>> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterSequenceTypeChannelUi INSTANCE = new FfiConverterSequenceTypeChannelUi();
    
    private FfiConverterSequenceTypeChannelUi() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    java.util.List<ChannelUi> value) {
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (ChannelUi item : value) {
            // Each element's size comes from the element converter; three elements of 8 bytes each
            // sum to 24, giving 28.
            MiscUtils.addWrappedLong(FfiConverterTypeChannelUi.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // 4 extra bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<ChannelUi> read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // getInt reads 4 bytes and throws BufferUnderflowException if fewer remain.
        int count = buf.getInt();
        ArrayList<ChannelUi> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeChannelUi.INSTANCE.read(buf));
        }
        return list;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    java.util.List<ChannelUi> value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // writes the element count, then iterates the elements
        Iterator<?> iterator = MiscUtils.writeListSize(value, buf);
        // Elements go out in iterator order, which is the order read restores them in.
        while (iterator.hasNext()) {
            ChannelUi item = (ChannelUi) iterator.next();
            FfiConverterTypeChannelUi.INSTANCE.write(item, buf);
        }
    }
}
