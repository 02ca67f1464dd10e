/*
 * Serializes a List<ButtonBindingUi> into a ByteBuffer and back as a 4-byte count, then each
 * element encoded by FfiConverterTypeButtonBindingUi.INSTANCE in iteration order.
 * allocationSize_I7RO_PI reports the bytes that layout takes, read rebuilds the list from it, and
 * write emits it. The constructor is private, so INSTANCE is the only object.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.ArrayUtils2;

public final class FfiConverterSequenceTypeButtonBindingUi implements FfiConverterRustBuffer<List<ButtonBindingUi>> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterSequenceTypeButtonBindingUi INSTANCE = new FfiConverterSequenceTypeButtonBindingUi();
    
    private FfiConverterSequenceTypeButtonBindingUi() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    java.util.List<ButtonBindingUi> value) {
        // An empty list leaves sizes empty, so the result is just the 4 count bytes.
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (ButtonBindingUi item : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeButtonBindingUi.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // 4 extra bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<ButtonBindingUi> read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        int count = buf.getInt();
        // Each element read advances the buffer past that element, so elements must be read in the
        // order they were written.
        ArrayList<ButtonBindingUi> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeButtonBindingUi.INSTANCE.read(buf));
        }
        return list;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    java.util.List<ButtonBindingUi> value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // writes the element count, then iterates the elements
        Iterator<?> iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // The cast holds only if every list element is a ButtonBindingUi, as the generic
            // parameter requires.
            ButtonBindingUi item = (ButtonBindingUi) iterator.next();
            FfiConverterTypeButtonBindingUi.INSTANCE.write(item, buf);
        }
    }
}
