/*
 * Handles lists of PhoneUi in a layout of a 4-byte count followed by each element's bytes, with
 * FfiConverterTypePhoneUi.INSTANCE encoding and decoding every element. Overrides that take Object
 * cast and delegate to the typed versions. lift, lower and the RustBuffer variants go to
 * FfiConverterRustBuffer's default methods. The class has no instance fields and exposes a single
 * INSTANCE made in the static initializer.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.MiscUtils;

public final class FfiConverterSequenceTypePhoneUi implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Built once in the static block; the private constructor blocks other instances.
     */
    public static final FfiConverterSequenceTypePhoneUi INSTANCE;

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<PhoneUi>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<PhoneUi> liftedSequence) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(liftedSequence);
    }

    @Override
    public List<PhoneUi> lift(RustBuffer.ByValue rbuf) {
        return (List<PhoneUi>) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<PhoneUi> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        // The generic cast checks only that value is a List; element types are checked in the
        // typed write.
        write((List<PhoneUi>) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<PhoneUi>) value);
    }

    private FfiConverterSequenceTypePhoneUi() {
    }

    static {
        FfiConverterSequenceTypePhoneUi ffiConverterSequenceTypePhoneUi = new FfiConverterSequenceTypePhoneUi();
        INSTANCE = ffiConverterSequenceTypePhoneUi;
    }

    /**
     * Adds 4 bytes for the count to the sum of element sizes; five phones of 7 bytes each need 39.
     */
    public long allocationSize_I7RO_PI(List<PhoneUi> value) {
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (PhoneUi phoneUi : value) {
            MiscUtils.addWrappedLong(FfiConverterTypePhoneUi.INSTANCE.allocationSize_I7RO_PI(phoneUi), sizes);
        }
        // 4 bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        // A non-RustBuffer.ByValue argument throws ClassCastException.
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<PhoneUi> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<PhoneUi>) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public List<PhoneUi> read(ByteBuffer buf) {
        // The count is read first, in buf's byte order.
        int len = buf.getInt();
        int i = 0;
        // Negative len throws IllegalArgumentException before any element is read.
        ArrayList<PhoneUi> list = new ArrayList<>(len);
        while (i < len) {
            i++;
            list.add(FfiConverterTypePhoneUi.INSTANCE.read(buf));
        }
        // The result is a mutable ArrayList holding exactly len elements.
        return list;
    }

    public void write(List<PhoneUi> value, ByteBuffer buf) {
        Iterator iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // Each write advances buf, so elements land back to back after the count.
            FfiConverterTypePhoneUi.INSTANCE.write((PhoneUi) iterator.next(), buf);
        }
    }
}
