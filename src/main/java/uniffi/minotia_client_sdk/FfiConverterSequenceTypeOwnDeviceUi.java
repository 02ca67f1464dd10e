/*
 * Turns lists of OwnDeviceUi into a 4-byte count followed by each element's encoding from
 * FfiConverterTypeOwnDeviceUi.INSTANCE, and parses that layout back into an ArrayList.
 * Object-typed overrides cast and forward to the List-typed ones. The buffer-level lift and lower
 * calls reach FfiConverterRustBuffer's default methods. One INSTANCE, with no per-instance state,
 * is built in the static initializer.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.MiscUtils;

public final class FfiConverterSequenceTypeOwnDeviceUi implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * The one shared converter; the private constructor allows no other.
     */
    public static final FfiConverterSequenceTypeOwnDeviceUi INSTANCE;

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<OwnDeviceUi>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<OwnDeviceUi> liftedSequence) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(liftedSequence);
    }

    @Override
    public List<OwnDeviceUi> lift(RustBuffer.ByValue rbuf) {
        return (List<OwnDeviceUi>) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<OwnDeviceUi> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<OwnDeviceUi>) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // A value that is not a List throws ClassCastException here.
        return allocationSize_I7RO_PI((List<OwnDeviceUi>) value);
    }

    private FfiConverterSequenceTypeOwnDeviceUi() {
    }

    static {
        FfiConverterSequenceTypeOwnDeviceUi ffiConverterSequenceTypeOwnDeviceUi = new FfiConverterSequenceTypeOwnDeviceUi();
        INSTANCE = ffiConverterSequenceTypeOwnDeviceUi;
    }

    /**
     * Sums the element converter's size for each device and adds 4 bytes for the count; devices of
     * 16 and 20 bytes need 40, an empty list 4.
     */
    public long allocationSize_I7RO_PI(List<OwnDeviceUi> value) {
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (OwnDeviceUi ownDeviceUi : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeOwnDeviceUi.INSTANCE.allocationSize_I7RO_PI(ownDeviceUi), sizes);
        }
        // 4 bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<OwnDeviceUi> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        // The unchecked cast trusts that the default method returns the list built by read.
        return (List<OwnDeviceUi>) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public List<OwnDeviceUi> read(ByteBuffer buf) {
        // Reads the 4-byte count; BufferUnderflowException if fewer bytes remain.
        int len = buf.getInt();
        int i = 0;
        // A negative len throws IllegalArgumentException; zero yields an empty list.
        ArrayList<OwnDeviceUi> list = new ArrayList<>(len);
        while (i < len) {
            i++;
            list.add(FfiConverterTypeOwnDeviceUi.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<OwnDeviceUi> value, ByteBuffer buf) {
        Iterator iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // The cast throws ClassCastException for an element that is not an OwnDeviceUi.
            FfiConverterTypeOwnDeviceUi.INSTANCE.write((OwnDeviceUi) iterator.next(), buf);
        }
    }
}
