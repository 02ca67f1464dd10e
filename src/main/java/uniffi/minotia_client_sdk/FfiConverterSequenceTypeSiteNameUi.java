/*
 * Encodes and decodes lists of SiteNameUi as a 4-byte element count followed by each element's
 * bytes, with FfiConverterTypeSiteNameUi.INSTANCE handling every element. Overrides that accept
 * Object cast and forward to the typed methods. lift, lower and the RustBuffer variants fall
 * through to FfiConverterRustBuffer's default methods. The class keeps no per-instance state; its
 * one INSTANCE is made in the static initializer.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.MiscUtils;

public final class FfiConverterSequenceTypeSiteNameUi implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Set once in the static block; the private constructor keeps it unique.
     */
    public static final FfiConverterSequenceTypeSiteNameUi INSTANCE;

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<SiteNameUi>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<SiteNameUi> liftedSequence) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(liftedSequence);
    }

    @Override
    public List<SiteNameUi> lift(RustBuffer.ByValue rbuf) {
        return (List<SiteNameUi>) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<SiteNameUi> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<SiteNameUi>) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // Throws ClassCastException if value is not a List.
        return allocationSize_I7RO_PI((List<SiteNameUi>) value);
    }

    private FfiConverterSequenceTypeSiteNameUi() {
    }

    static {
        FfiConverterSequenceTypeSiteNameUi ffiConverterSequenceTypeSiteNameUi = new FfiConverterSequenceTypeSiteNameUi();
        INSTANCE = ffiConverterSequenceTypeSiteNameUi;
    }

    /**
     * Each name's size comes from the element converter, and the sizes are summed plus 4 for the
     * count; names of 11 and 13 bytes need 28.
     */
    public long allocationSize_I7RO_PI(List<SiteNameUi> value) {
        ArrayList sizes = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(value));
        for (SiteNameUi siteNameUi : value) {
            MiscUtils.addWrappedLong(FfiConverterTypeSiteNameUi.INSTANCE.allocationSize_I7RO_PI(siteNameUi), sizes);
        }
        // 4 bytes for the element count
        return ArrayUtils2.sumOfLongs(sizes) + 4L;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<SiteNameUi> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<SiteNameUi>) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public List<SiteNameUi> read(ByteBuffer buf) {
        // The count must come first in buf; BufferUnderflowException if fewer than 4 bytes remain.
        int len = buf.getInt();
        int i = 0;
        // A negative len throws IllegalArgumentException; zero returns an empty list.
        ArrayList<SiteNameUi> list = new ArrayList<>(len);
        while (i < len) {
            i++;
            // Each element read moves buf's position past that element.
            list.add(FfiConverterTypeSiteNameUi.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<SiteNameUi> value, ByteBuffer buf) {
        Iterator iterator = MiscUtils.writeListSize(value, buf);
        while (iterator.hasNext()) {
            // Elements are written in iteration order, matching the order read appends them.
            FfiConverterTypeSiteNameUi.INSTANCE.write((SiteNameUi) iterator.next(), buf);
        }
    }
}
