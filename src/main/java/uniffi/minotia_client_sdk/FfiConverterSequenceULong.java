/*
 * The three List-typed operations share one layout: allocationSize_I7RO_PI estimates it, write
 * produces it into a ByteBuffer, and read consumes it in the same order to rebuild the list. Each
 * of them hands the per-element work to FfiConverterULong, working on the unwrapped long. The
 * Object-typed overrides cast their argument and forward to these overloads, so anything other
 * than a List or RustBuffer.ByValue fails with ClassCastException.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.MiscUtils;
import unnamed.UnsignedLong;

/**
 * Sends a list of talkgroup ids across as a 4-byte count, then each id's raw long encoded by
 * FfiConverterULong. The wrapper object itself is never written.
 */
public final class FfiConverterSequenceULong implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceULong INSTANCE = new FfiConverterSequenceULong();

    /**
     * Elements are cast to UnsignedLong only when they are visited, so a list holding another type
     * fails partway through the operation rather than here.
     */
    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<UnsignedLong> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<UnsignedLong> lift(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<UnsignedLong> value) {
        return FfiConverterRustBuffer.super.lower((Object) value);
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write((List) obj, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List) obj);
    }

    private FfiConverterSequenceULong() {
    }

    public long allocationSize_I7RO_PI(List<UnsignedLong> value) {
        // Forces NullPointerException on a null list.
        value.getClass();
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            // Each element's size comes from FfiConverterULong applied to the unwrapped long. A
            // null element fails here with NullPointerException.
            long j = ((UnsignedLong) it.next()).value;
            MiscUtils.addWrappedLong(
                    FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(j),
                    sizes
            );
        }
        // 4 extra bytes for the element count prefix
        return ArrayUtils2.sumOfLongs(
                sizes) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<UnsignedLong> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public List<UnsignedLong> read(ByteBuffer buf) {
        buf.getClass();
        // The count is read first since nothing else marks where the list ends.
        int count = buf.getInt();
        // A negative count throws IllegalArgumentException here. Each decoded long is wrapped
        // again, so callers get UnsignedLong ids rather than bare longs.
        ArrayList<UnsignedLong> destination = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // Elements are decoded in sequence from buf, matching the order write emits them.
            long longValue = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
            destination.add(
                    new UnsignedLong(longValue)
            );
        }
        return destination;
    }

    public void write(List<UnsignedLong> value, ByteBuffer buf) {
        Iterator items = MiscUtils.writeListSize(
                value,
                buf
        );
        while (items.hasNext()) {
            // Only the long inside each wrapper reaches FfiConverterULong. A null element throws
            // NullPointerException after the count has already been written to buf.
            long j = ((UnsignedLong) items.next()).value;
            FfiConverterULong.INSTANCE.write_4PLdz1A(
                    j,
                    buf
            );
        }
    }
}
