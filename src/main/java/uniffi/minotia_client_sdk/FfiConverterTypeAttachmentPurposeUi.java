/*
 * Encodes an AttachmentPurposeUi as its ordinal plus one in a 4-byte integer, and turns that
 * integer minus one back into an index into AttachmentPurposeUi.values(). Since every constant
 * takes 4 bytes, allocationSize_I7RO_PI is constant.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeAttachmentPurposeUi implements FfiConverterRustBuffer<AttachmentPurposeUi> {
    public static final FfiConverterTypeAttachmentPurposeUi INSTANCE = new FfiConverterTypeAttachmentPurposeUi();
    public static final int $stable = 0;

    @Override
    public long allocationSize_I7RO_PI(AttachmentPurposeUi value) {
        // Calling getClass makes a null value fail with NullPointerException.
        value.getClass();
        return 4;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AttachmentPurposeUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public AttachmentPurposeUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AttachmentPurposeUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    private FfiConverterTypeAttachmentPurposeUi() {
    }

    @Override
    public AttachmentPurposeUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AttachmentPurposeUi read(ByteBuffer buf) {
        buf.getClass();
        try {
            // For example, 1 maps to the first constant and 0 maps to index -1. Out-of-range
            // numbers raise IndexOutOfBoundsException, which is passed to Assertions.fail, and
            // null is returned if that call comes back.
            return AttachmentPurposeUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(AttachmentPurposeUi value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // Numbers start at 1 on the wire, matching read. Inserting or reordering constants shifts
        // the numbers of the ones after the change.
        buf.putInt(value.ordinal() + 1);
    }
}
