/*
 * Writes and reads lists of MissedUi in a layout of a 4-byte count followed by each element, with
 * the per-element bytes handled by FfiConverterTypeMissedUi.INSTANCE. Object-typed overrides cast
 * and forward to the List-typed methods. The buffer-level lift and lower calls go to
 * FfiConverterRustBuffer's default methods. A single stateless INSTANCE is created in the static
 * initializer.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.MiscUtils;

public final class FfiConverterSequenceTypeMissedUi implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * The shared converter; no other instance can exist because the constructor is private.
     */
    public static final FfiConverterSequenceTypeMissedUi INSTANCE;

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<MissedUi>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<MissedUi> liftedSequence) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(liftedSequence);
    }

    @Override
    public List<MissedUi> lift(RustBuffer.ByValue rbuf) {
        return (List<MissedUi>) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<MissedUi> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<MissedUi>) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<MissedUi>) value);
    }

    private FfiConverterSequenceTypeMissedUi() {
    }

    static {
        FfiConverterSequenceTypeMissedUi ffiConverterSequenceTypeMissedUi = new FfiConverterSequenceTypeMissedUi();
        INSTANCE = ffiConverterSequenceTypeMissedUi;
    }

    /**
     * The total is the sum of the element sizes plus 4 bytes for the count; for sizes 12, 5 and 9
     * that is 30.
     */
    public long allocationSize_I7RO_PI(List<MissedUi> value) {
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (MissedUi missedUi : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeMissedUi.INSTANCE.allocationSize_I7RO_PI(missedUi), sizes);
        }
        // 4 bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<MissedUi> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<MissedUi>) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        // The raw List cast checks only the container; element types are checked when write casts
        // each one to MissedUi.
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public List<MissedUi> read(ByteBuffer buf) {
        // Throws BufferUnderflowException if fewer than 4 bytes remain.
        int len = buf.getInt();
        int i = 0;
        // A negative len makes this throw IllegalArgumentException before any element is read.
        ArrayList<MissedUi> list = new ArrayList<>(len);
        while (i < len) {
            i++;
            list.add(FfiConverterTypeMissedUi.INSTANCE.read(buf));
        }
        // With a count of zero this is an empty, mutable ArrayList.
        return list;
    }

    public void write(List<MissedUi> value, ByteBuffer buf) {
        Iterator iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // The element converter writes each MissedUi at buf's current position, advancing it
            // for the next one.
            FfiConverterTypeMissedUi.INSTANCE.write((MissedUi) iterator.next(), buf);
        }
    }
}
