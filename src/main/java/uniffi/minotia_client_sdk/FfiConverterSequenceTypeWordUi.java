/*
 * Converts lists of WordUi to and from the byte layout used across the native boundary: a 4-byte
 * element count, then each element as FfiConverterTypeWordUi encodes it. allocationSize_I7RO_PI
 * estimates the byte size before write fills a ByteBuffer. read walks the same layout back in the
 * same order. Each element is handed to the single-element converter. The Object-typed overrides
 * exist because the interface is implemented without a type argument; they cast and forward to the
 * List-typed overloads.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.MiscUtils;

public final class FfiConverterSequenceTypeWordUi implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeWordUi INSTANCE = new FfiConverterSequenceTypeWordUi();

    /**
     * An argument that is not a List fails here with ClassCastException. Elements are cast to
     * WordUi only later, as they are visited.
     */
    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<WordUi> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<WordUi> lift(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<WordUi> value) {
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

    private FfiConverterSequenceTypeWordUi() {
    }

    public long allocationSize_I7RO_PI(List<WordUi> value) {
        // Throws NullPointerException for a null list before any work is done.
        value.getClass();
        // The constructor argument only sets the starting capacity. sizes collects one byte count
        // per element, in list order; an empty list leaves it empty, so the result is the sum over
        // no elements plus 4.
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (Object item : value) {
            WordUi it = (WordUi) item;
            MiscUtils.addWrappedLong(
                    FfiConverterTypeWordUi.INSTANCE.allocationSize_I7RO_PI(it),
                    sizes
            );
        }
        // 4 extra bytes for the element count prefix
        return ArrayUtils2.sumOfLongs(
                sizes
        ) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<WordUi> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public List<WordUi> read(ByteBuffer buf) {
        buf.getClass();
        // The count must come first because nothing after the elements marks where the list ends.
        // Each later read takes the next WordUi from the current position of buf.
        int count = buf.getInt();
        ArrayList<WordUi> destination = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            destination.add(
                    FfiConverterTypeWordUi.INSTANCE.read(buf)
            );
        }
        return destination;
    }

    public void write(List<WordUi> value, ByteBuffer buf) {
        Iterator items = MiscUtils.writeListSize(
                value,
                buf
        );
        // Elements are written in iteration order, which is the order read rebuilds them in.
        while (items.hasNext()) {
            WordUi wordUi = (WordUi) items.next();
            FfiConverterTypeWordUi.INSTANCE.write(wordUi, buf);
        }
    }
}
