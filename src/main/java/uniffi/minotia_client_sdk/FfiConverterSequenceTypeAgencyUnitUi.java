/*
 * Converts a List<AgencyUnitUi> to and from a ByteBuffer as a 4-byte element count followed by
 * each element's own encoding, delegating every element to FfiConverterTypeAgencyUnitUi.INSTANCE.
 * read consumes the layout that write produces, so both keep the count first and the elements in
 * list order. The class holds no state and is reached through INSTANCE.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.ArrayUtils2;

public final class FfiConverterSequenceTypeAgencyUnitUi implements FfiConverterRustBuffer<List<AgencyUnitUi>> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterSequenceTypeAgencyUnitUi INSTANCE = new FfiConverterSequenceTypeAgencyUnitUi();
    
    private FfiConverterSequenceTypeAgencyUnitUi() {
        super();
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    java.util.List<AgencyUnitUi> value) {
        // Gathers one size per element and then sums them; elements of 10 and 6 bytes give 16, so
        // the method returns 20.
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (AgencyUnitUi item : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeAgencyUnitUi.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // 4 extra bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<AgencyUnitUi> read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // A count of zero yields an empty list after reading only these 4 bytes, and a negative
        // count makes the ArrayList constructor throw IllegalArgumentException.
        int count = buf.getInt();
        ArrayList<AgencyUnitUi> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeAgencyUnitUi.INSTANCE.read(buf));
        }
        return list;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    java.util.List<AgencyUnitUi> value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // writes the element count, then iterates the elements
        Iterator<?> iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            AgencyUnitUi item = (AgencyUnitUi) iterator.next();
            FfiConverterTypeAgencyUnitUi.INSTANCE.write(item, buf);
        }
    }
}
