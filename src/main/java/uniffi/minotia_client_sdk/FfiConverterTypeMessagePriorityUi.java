/*
 * Converts MessagePriorityUi constants to and from one 4-byte integer holding the ordinal plus
 * one, so reordering the enum's constants changes the number each one is written as. The lift and
 * lower overrides forward to the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeMessagePriorityUi implements FfiConverterRustBuffer<MessagePriorityUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessagePriorityUi INSTANCE = new FfiConverterTypeMessagePriorityUi();

    @Override
    public long allocationSize(MessagePriorityUi messagePriorityUi) {
        // A null argument throws NullPointerException here; any constant takes 4 bytes.
        messagePriorityUi.getClass();
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MessagePriorityUi ui) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ui);
    }

    @Override
    public MessagePriorityUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(MessagePriorityUi ui) {
        return FfiConverterRustBuffer.super.lower(ui);
    }

    private FfiConverterTypeMessagePriorityUi() {
    }

    @Override
    public MessagePriorityUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public MessagePriorityUi read(ByteBuffer byteBuffer) {
        try {
            // Subtracting 1 undoes write's offset, so tag 2 selects values()[1]. An out-of-range
            // tag raises an IndexOutOfBoundsException that is handed to Assertions.fail.
            return MessagePriorityUi.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(MessagePriorityUi messagePriorityUi, ByteBuffer byteBuffer) {
        byteBuffer.putInt(messagePriorityUi.ordinal() + 1);
    }
}
