/*
 * Encodes lists of NotReachedUi as a 4-byte element count followed by the bytes of each element in
 * order, and decodes the same layout, using FfiConverterTypeNotReachedUi.INSTANCE for each
 * element. Overrides taking Object only cast and forward to the typed methods. lift, lower and
 * their RustBuffer forms call FfiConverterRustBuffer's default methods. The class holds no
 * instance fields, and its one INSTANCE comes from the static initializer.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.MiscUtils;

public final class FfiConverterSequenceTypeNotReachedUi implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Assigned once in the static block; the private constructor keeps it the only instance.
     */
    public static final FfiConverterSequenceTypeNotReachedUi INSTANCE;

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<NotReachedUi>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<NotReachedUi> liftedSequence) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(liftedSequence);
    }

    @Override
    public List<NotReachedUi> lift(RustBuffer.ByValue rbuf) {
        // The cast is unchecked; the elements' real type depends on what read produced.
        return (List<NotReachedUi>) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<NotReachedUi> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<NotReachedUi>) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<NotReachedUi>) value);
    }

    private FfiConverterSequenceTypeNotReachedUi() {
    }

    static {
        FfiConverterSequenceTypeNotReachedUi ffiConverterSequenceTypeNotReachedUi = new FfiConverterSequenceTypeNotReachedUi();
        INSTANCE = ffiConverterSequenceTypeNotReachedUi;
    }

    /**
     * Each element's size is asked of the element converter, and the sizes are summed plus 4 for
     * the count; one element of 40 bytes gives 44.
     */
    public long allocationSize_I7RO_PI(List<NotReachedUi> value) {
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (NotReachedUi notReachedUi : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeNotReachedUi.INSTANCE.allocationSize_I7RO_PI(notReachedUi), sizes);
        }
        // 4 bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<NotReachedUi> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<NotReachedUi>) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public List<NotReachedUi> read(ByteBuffer buf) {
        // The count comes first, so the buffer must be positioned at the start of the sequence.
        int len = buf.getInt();
        int i = 0;
        // Capacity is presized to len; a negative count throws IllegalArgumentException here.
        ArrayList<NotReachedUi> list = new ArrayList<>(len);
        while (i < len) {
            // The counter is only compared with len, so incrementing it before the read does not
            // change which element is read.
            i++;
            list.add(FfiConverterTypeNotReachedUi.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<NotReachedUi> value, ByteBuffer buf) {
        Iterator iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // Elements go out in iteration order, the same order read appends them.
            FfiConverterTypeNotReachedUi.INSTANCE.write((NotReachedUi) iterator.next(), buf);
        }
    }
}
