/*
 * Encodes an AttachmentUseUi as one 4-byte integer, its ordinal plus one. read subtracts one and
 * indexes AttachmentUseUi.values(). Each value takes 4 bytes, the constant that
 * allocationSize_I7RO_PI returns.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeAttachmentUseUi implements FfiConverterRustBuffer<AttachmentUseUi> {
    public static final FfiConverterTypeAttachmentUseUi INSTANCE = new FfiConverterTypeAttachmentUseUi();
    public static final int $stable = 0;

    @Override
    public long allocationSize_I7RO_PI(AttachmentUseUi value) {
        // A null value fails here with NullPointerException.
        value.getClass();
        return 4;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AttachmentUseUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public AttachmentUseUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AttachmentUseUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    private FfiConverterTypeAttachmentUseUi() {
    }

    @Override
    public AttachmentUseUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AttachmentUseUi read(ByteBuffer buf) {
        buf.getClass();
        try {
            // A wire value of 3 gives values()[2]. Any number below 1 or above the constant count
            // throws IndexOutOfBoundsException, which is routed to Assertions.fail; null is
            // returned if that call comes back.
            return AttachmentUseUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(AttachmentUseUi value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // Offset by one to match read. The constants' declaration order determines the numbers
        // written.
        buf.putInt(value.ordinal() + 1);
    }
}
