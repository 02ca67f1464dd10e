/*
 * Encodes a StoreChannelUi constant as a fixed 4-byte int equal to its ordinal plus one, and
 * decodes it by indexing values(). The mapping therefore depends on the order in which the enum
 * declares its constants.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeStoreChannelUi implements FfiConverterRustBuffer<StoreChannelUi> {
    public static final int $stable = 0;

    public static final FfiConverterTypeStoreChannelUi INSTANCE = new FfiConverterTypeStoreChannelUi();

    private FfiConverterTypeStoreChannelUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(StoreChannelUi channelUi) {
        return 4L;
    }

    /**
     * The +1 makes the first constant 1, so ordinal 2 is written as 3.
     */
    @Override
    public void write(StoreChannelUi channelUi, ByteBuffer buf) {
        buf.putInt(channelUi.ordinal() + 1);
    }

    /**
     * Read subtracts the same 1. A stored 0 gives index -1 and a value past the last constant
     * overruns values(); both throw ArrayIndexOutOfBoundsException, which this catch handles as an
     * IndexOutOfBoundsException.
     */
    @Override
    public StoreChannelUi read(ByteBuffer buf) {
        try {
            return StoreChannelUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public RustBuffer.ByValue lower(StoreChannelUi value_) {
        return FfiConverterRustBuffer.super.lower(value_);
    }

    @Override
    public StoreChannelUi lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(StoreChannelUi value_) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value_);
    }

    @Override
    public StoreChannelUi liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
}
