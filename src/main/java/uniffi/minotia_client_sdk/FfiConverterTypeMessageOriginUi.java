/*
 * Writes a MessageOriginUi constant as a 4-byte integer equal to its ordinal plus one and reads it
 * back by the reverse lookup, so the order of the constants is the wire numbering. The other
 * overrides forward to the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeMessageOriginUi implements FfiConverterRustBuffer<MessageOriginUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessageOriginUi INSTANCE = new FfiConverterTypeMessageOriginUi();

    @Override
    public long allocationSize(MessageOriginUi messageOriginUi) {
        // Called only for its NullPointerException on null; the size does not depend on which
        // constant is passed.
        messageOriginUi.getClass();
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MessageOriginUi ui) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ui);
    }

    @Override
    public MessageOriginUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(MessageOriginUi ui) {
        return FfiConverterRustBuffer.super.lower(ui);
    }

    private FfiConverterTypeMessageOriginUi() {
    }

    @Override
    public MessageOriginUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public MessageOriginUi read(ByteBuffer byteBuffer) {
        try {
            return MessageOriginUi.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(MessageOriginUi messageOriginUi, ByteBuffer byteBuffer) {
        // The +1 makes tags start at 1, so the first constant is written as 1, and read subtracts
        // 1 to index values().
        byteBuffer.putInt(messageOriginUi.ordinal() + 1);
    }
}
