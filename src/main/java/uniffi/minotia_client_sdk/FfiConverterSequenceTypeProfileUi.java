/*
 * Converts lists of ProfileUi to and from bytes laid out as a 4-byte count followed by each
 * element, with FfiConverterTypeProfileUi.INSTANCE handling the per-element encoding. Methods with
 * Object parameters cast and forward to the List-typed overloads. lift, lower and their RustBuffer
 * forms are answered by FfiConverterRustBuffer's default methods. A single stateless INSTANCE
 * comes from the static initializer.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.MiscUtils;

public final class FfiConverterSequenceTypeProfileUi implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * The only instance; the private constructor prevents others.
     */
    public static final FfiConverterSequenceTypeProfileUi INSTANCE;

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<ProfileUi>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ProfileUi> liftedSequence) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(liftedSequence);
    }

    @Override
    public List<ProfileUi> lift(RustBuffer.ByValue rbuf) {
        // An unchecked cast over the default method's result.
        return (List<ProfileUi>) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<ProfileUi> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<ProfileUi>) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<ProfileUi>) value);
    }

    private FfiConverterSequenceTypeProfileUi() {
    }

    static {
        FfiConverterSequenceTypeProfileUi ffiConverterSequenceTypeProfileUi = new FfiConverterSequenceTypeProfileUi();
        INSTANCE = ffiConverterSequenceTypeProfileUi;
    }

    /**
     * The result is the element sizes' sum plus 4 for the count; profiles of 30 and 2 bytes give
     * 36.
     */
    public long allocationSize_I7RO_PI(List<ProfileUi> value) {
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (ProfileUi profileUi : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeProfileUi.INSTANCE.allocationSize_I7RO_PI(profileUi), sizes);
        }
        // 4 bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<ProfileUi> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<ProfileUi>) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        // The raw List cast checks only the container; elements are checked when written.
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public List<ProfileUi> read(ByteBuffer buf) {
        // BufferUnderflowException if fewer than 4 bytes remain for the count.
        int len = buf.getInt();
        int i = 0;
        // A negative count throws IllegalArgumentException; a count of zero gives an empty list.
        ArrayList<ProfileUi> list = new ArrayList<>(len);
        while (i < len) {
            i++;
            // Reads advance buf in element order, so elements must be stored in the order write
            // emitted them.
            list.add(FfiConverterTypeProfileUi.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<ProfileUi> value, ByteBuffer buf) {
        Iterator iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // The cast throws ClassCastException for an element that is not a ProfileUi.
            FfiConverterTypeProfileUi.INSTANCE.write((ProfileUi) iterator.next(), buf);
        }
    }
}
