/*
 * Maps each TalkReason constant to a 4-byte int one greater than its ordinal, and back by its
 * position in values(). Reordering or inserting constants in TalkReason changes which number each
 * constant uses.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeTalkReason implements FfiConverterRustBuffer<TalkReason> {
    public static final int $stable = 0;

    public static final FfiConverterTypeTalkReason INSTANCE = new FfiConverterTypeTalkReason();

    private FfiConverterTypeTalkReason() {
    }

    /**
     * Every constant costs the same 4 bytes, the width of putInt, whichever constant it is.
     */
    @Override
    public long allocationSize_I7RO_PI(TalkReason talkReason) {
        return 4L;
    }

    @Override
    public void write(TalkReason talkReason, ByteBuffer buf) {
        buf.putInt(talkReason.ordinal() + 1);
    }

    /**
     * A stored 1 gives values()[0]. A 0, or a number above the constant count, throws
     * ArrayIndexOutOfBoundsException, which the catch passes with its cause to Assertions.fail.
     */
    @Override
    public TalkReason read(ByteBuffer buf) {
        try {
            return TalkReason.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public RustBuffer.ByValue lower(TalkReason value_) {
        return FfiConverterRustBuffer.super.lower(value_);
    }

    @Override
    public TalkReason lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TalkReason value_) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value_);
    }

    @Override
    public TalkReason liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
}
