/*
 * Serializes the HoldReasonUi enum as one 4-byte int holding its ordinal plus one, and reads it
 * back by indexing values(). The remaining overrides defer to the default implementations in
 * FfiConverterRustBuffer.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeHoldReasonUi implements FfiConverterRustBuffer<HoldReasonUi> {
    public static final FfiConverterTypeHoldReasonUi INSTANCE = new FfiConverterTypeHoldReasonUi();

    private FfiConverterTypeHoldReasonUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HoldReasonUi value) {
        return 4L;
    }

    @Override
    public HoldReasonUi read(ByteBuffer buf) {
        try {
            // Suppose there are three constants: tags 1 to 3 are then valid. Tag 0 gives index -1
            // and tag 4 gives index 3, and both are caught as IndexOutOfBoundsException.
            return HoldReasonUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(HoldReasonUi value, ByteBuffer buf) {
        // The encoded number follows declaration order, so adding a constant anywhere but the end
        // shifts the tags of every constant after it.
        buf.putInt(value.ordinal() + 1);
    }

    @Override public RustBuffer.ByValue lowerIntoRustBuffer(HoldReasonUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override public HoldReasonUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override public HoldReasonUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override public RustBuffer.ByValue lower(HoldReasonUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
