/*
 * Encodes an AttachmentPartUi as a 4-byte integer equal to its ordinal plus one, and decodes by
 * subtracting one and indexing AttachmentPartUi.values(). Every constant costs the same 4 bytes,
 * which is all allocationSize_I7RO_PI reports.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeAttachmentPartUi implements FfiConverterRustBuffer<AttachmentPartUi> {
    public static final FfiConverterTypeAttachmentPartUi INSTANCE = new FfiConverterTypeAttachmentPartUi();
    public static final int $stable = 0;

    @Override
    public long allocationSize_I7RO_PI(AttachmentPartUi value) {
        // Null is rejected with NullPointerException even though the result is fixed.
        value.getClass();
        return 4;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AttachmentPartUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public AttachmentPartUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AttachmentPartUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    private FfiConverterTypeAttachmentPartUi() {
    }

    @Override
    public AttachmentPartUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AttachmentPartUi read(ByteBuffer buf) {
        buf.getClass();
        try {
            // Wire value 2 selects values()[1]. A value of 0, a negative value, or one past the
            // last constant throws IndexOutOfBoundsException, which goes to Assertions.fail.
            return AttachmentPartUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(AttachmentPartUi value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The plus one here and the minus one in read must stay paired; changing the order of the
        // enum constants changes the numbers on the wire.
        buf.putInt(value.ordinal() + 1);
    }
}
