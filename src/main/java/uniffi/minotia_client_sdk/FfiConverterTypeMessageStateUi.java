/*
 * Maps each MessageStateUi constant to a 4-byte tag of ordinal plus one and back, using values()
 * as the lookup table on read. All lift and lower work is forwarded to the FfiConverterRustBuffer
 * defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeMessageStateUi implements FfiConverterRustBuffer<MessageStateUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessageStateUi INSTANCE = new FfiConverterTypeMessageStateUi();

    @Override
    public long allocationSize(MessageStateUi messageStateUi) {
        // Dereferences the argument so that null throws NullPointerException; the encoded size is
        // always the 4-byte tag.
        messageStateUi.getClass();
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MessageStateUi ui) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ui);
    }

    @Override
    public MessageStateUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(MessageStateUi ui) {
        return FfiConverterRustBuffer.super.lower(ui);
    }

    private FfiConverterTypeMessageStateUi() {
    }

    @Override
    public MessageStateUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public MessageStateUi read(ByteBuffer byteBuffer) {
        try {
            return MessageStateUi.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Reached for tags below 1 or above the number of constants, for example a negative
            // tag; null is returned only if Assertions.fail returns.
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(MessageStateUi messageStateUi, ByteBuffer byteBuffer) {
        byteBuffer.putInt(messageStateUi.ordinal() + 1);
    }
}
