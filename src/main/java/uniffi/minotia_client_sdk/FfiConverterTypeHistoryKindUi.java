/*
 * Maps each HistoryKindUi constant to a 4-byte int equal to its ordinal plus one, and maps it
 * back. Every encoded value therefore has the same fixed size. The lift and lower methods pass
 * through to the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeHistoryKindUi implements FfiConverterRustBuffer<HistoryKindUi> {
    public static final FfiConverterTypeHistoryKindUi INSTANCE = new FfiConverterTypeHistoryKindUi();

    private FfiConverterTypeHistoryKindUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryKindUi value) {
        return 4L;
    }

    @Override
    public HistoryKindUi read(ByteBuffer buf) {
        try {
            // Subtracting one turns the tag into an ordinal; for example, tag 2 selects
            // values()[1]. A negative or too-large index raises an exception that the catch below
            // handles.
            return HistoryKindUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // A bad tag is reported with the caught exception attached, and null is returned if
            // the call returns.
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(HistoryKindUi value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override public RustBuffer.ByValue lowerIntoRustBuffer(HistoryKindUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override public HistoryKindUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override public HistoryKindUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override public RustBuffer.ByValue lower(HistoryKindUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
