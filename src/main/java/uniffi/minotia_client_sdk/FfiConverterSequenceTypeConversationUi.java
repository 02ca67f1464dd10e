/*
 * Encodes a List<ConversationUi> into a ByteBuffer as a 4-byte count followed by the elements'
 * encodings, and decodes it back, with FfiConverterTypeConversationUi.INSTANCE handling each
 * element. read relies on write having put the count first and the elements in list order. The
 * converter keeps no state and is shared through INSTANCE.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.ArrayUtils2;

public final class FfiConverterSequenceTypeConversationUi implements FfiConverterRustBuffer<List<ConversationUi>> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterSequenceTypeConversationUi INSTANCE = new FfiConverterSequenceTypeConversationUi();
    
    private FfiConverterSequenceTypeConversationUi() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    java.util.List<ConversationUi> value) {
        // The total is the element sizes plus 4, so for an empty list it is 4.
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (ConversationUi item : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeConversationUi.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // 4 extra bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<ConversationUi> read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        int count = buf.getInt();
        // Each read call advances the buffer by one element, so after the loop the position sits
        // just past the list.
        ArrayList<ConversationUi> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeConversationUi.INSTANCE.read(buf));
        }
        return list;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    java.util.List<ConversationUi> value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // writes the element count, then iterates the elements
        Iterator<?> iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // The cast holds as long as the list contains only ConversationUi values.
            ConversationUi item = (ConversationUi) iterator.next();
            FfiConverterTypeConversationUi.INSTANCE.write(item, buf);
        }
    }
}
