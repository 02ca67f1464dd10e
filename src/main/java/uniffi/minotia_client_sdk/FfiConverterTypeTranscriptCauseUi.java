/*
 * Turns TranscriptCauseUi constants into 4-byte ints and back: write stores ordinal + 1, and read
 * subtracts 1 before indexing values(). Numbering therefore starts at 1 and follows the enum's
 * declaration order.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeTranscriptCauseUi implements FfiConverterRustBuffer<TranscriptCauseUi> {
    public static final int $stable = 0;

    public static final FfiConverterTypeTranscriptCauseUi INSTANCE = new FfiConverterTypeTranscriptCauseUi();

    private FfiConverterTypeTranscriptCauseUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(TranscriptCauseUi causeUi) {
        return 4L;
    }

    /**
     * No bounds check is needed, because ordinal() is always a valid index; the third constant,
     * ordinal 2, goes out as 3.
     */
    @Override
    public void write(TranscriptCauseUi causeUi, ByteBuffer buf) {
        buf.putInt(causeUi.ordinal() + 1);
    }

    /**
     * Negative or too-large stored values also land in the catch, because any out-of-range array
     * index throws, and read passes that exception on to Assertions.fail.
     */
    @Override
    public TranscriptCauseUi read(ByteBuffer buf) {
        try {
            return TranscriptCauseUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public RustBuffer.ByValue lower(TranscriptCauseUi value_) {
        return FfiConverterRustBuffer.super.lower(value_);
    }

    @Override
    public TranscriptCauseUi lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TranscriptCauseUi value_) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value_);
    }

    @Override
    public TranscriptCauseUi liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
}
