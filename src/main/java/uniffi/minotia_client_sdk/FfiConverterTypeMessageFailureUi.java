/*
 * Encodes a MessageFailureUi enum constant as a single 4-byte integer, its ordinal plus one, and
 * decodes it back the same way. The lift and lower overrides forward to the FfiConverterRustBuffer
 * defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeMessageFailureUi implements FfiConverterRustBuffer<MessageFailureUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessageFailureUi INSTANCE = new FfiConverterTypeMessageFailureUi();

    @Override
    public long allocationSize(MessageFailureUi messageFailureUi) {
        // getClass() throws NullPointerException on a null argument; otherwise every constant has
        // the same 4-byte size.
        messageFailureUi.getClass();
        return 4L;
    }

    @Override // uniffi.minotia_client_sdk.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(MessageFailureUi ui) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ui);
    }

    @Override
    public MessageFailureUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(MessageFailureUi ui) {
        return FfiConverterRustBuffer.super.lower(ui);
    }

    private FfiConverterTypeMessageFailureUi() {
    }

    @Override // uniffi.minotia_client_sdk.FfiConverter
    public MessageFailureUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public MessageFailureUi read(ByteBuffer byteBuffer) {
        try {
            // Tag 1 maps to values()[0]; tag 0, or one past the last constant, gives an index out
            // of range, which is caught and passed to Assertions.fail.
            return MessageFailureUi.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(MessageFailureUi messageFailureUi, ByteBuffer byteBuffer) {
        byteBuffer.putInt(messageFailureUi.ordinal() + 1);
    }
}
