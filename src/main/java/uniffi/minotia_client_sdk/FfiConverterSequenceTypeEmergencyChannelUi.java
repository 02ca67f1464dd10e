/*
 * Serializes a List<EmergencyChannelUi> for a ByteBuffer as a 4-byte count followed by each
 * element's encoding, with FfiConverterTypeEmergencyChannelUi.INSTANCE doing the per-element work.
 * allocationSize_I7RO_PI gives the total length of that layout, write produces it and read
 * consumes exactly it, so count-then-elements in list order must hold on both sides. Only INSTANCE
 * exists.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.ArrayUtils2;

public final class FfiConverterSequenceTypeEmergencyChannelUi implements FfiConverterRustBuffer<List<EmergencyChannelUi>> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterSequenceTypeEmergencyChannelUi INSTANCE = new FfiConverterSequenceTypeEmergencyChannelUi();
    
    private FfiConverterSequenceTypeEmergencyChannelUi() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    java.util.List<EmergencyChannelUi> value) {
        // Each element contributes its own size; one channel of 9 bytes yields 13 once the count
        // is added.
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (EmergencyChannelUi item : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeEmergencyChannelUi.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // 4 extra bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<EmergencyChannelUi> read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        ArrayList<EmergencyChannelUi> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeEmergencyChannelUi.INSTANCE.read(buf));
        }
        return list;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    java.util.List<EmergencyChannelUi> value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // writes the element count, then iterates the elements
        Iterator<?> iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // The cast succeeds as long as every element is an EmergencyChannelUi.
            EmergencyChannelUi item = (EmergencyChannelUi) iterator.next();
            FfiConverterTypeEmergencyChannelUi.INSTANCE.write(item, buf);
        }
    }
}
