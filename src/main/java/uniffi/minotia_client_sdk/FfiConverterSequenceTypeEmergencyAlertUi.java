/*
 * Converts a List<EmergencyAlertUi> to and from ByteBuffer bytes laid out as a 4-byte element
 * count and then every element encoded by FfiConverterTypeEmergencyAlertUi.INSTANCE.
 * allocationSize_I7RO_PI sums the element sizes with the count, write emits the count then the
 * elements, and read takes them back in the same order. The class is stateless and reached only
 * through INSTANCE.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.ArrayUtils2;

public final class FfiConverterSequenceTypeEmergencyAlertUi implements FfiConverterRustBuffer<List<EmergencyAlertUi>> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterSequenceTypeEmergencyAlertUi INSTANCE = new FfiConverterSequenceTypeEmergencyAlertUi();
    
    private FfiConverterSequenceTypeEmergencyAlertUi() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    java.util.List<EmergencyAlertUi> value) {
        // Per-element sizes are summed afterwards; alerts of 5, 5 and 20 bytes give 30, so 34 is
        // returned.
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (EmergencyAlertUi item : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeEmergencyAlertUi.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // 4 extra bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<EmergencyAlertUi> read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // This getInt throws BufferUnderflowException when fewer than 4 bytes remain, and a count
        // of zero returns an empty list.
        int count = buf.getInt();
        ArrayList<EmergencyAlertUi> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeEmergencyAlertUi.INSTANCE.read(buf));
        }
        return list;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    java.util.List<EmergencyAlertUi> value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // writes the element count, then iterates the elements
        Iterator<?> iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            EmergencyAlertUi item = (EmergencyAlertUi) iterator.next();
            // Writing in iterator order is what lets read rebuild the same order.
            FfiConverterTypeEmergencyAlertUi.INSTANCE.write(item, buf);
        }
    }
}
