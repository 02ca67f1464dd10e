/*
 * Turns HomeSwitchReasonUi constants into 4-byte ints and back, using ordinal plus one as the tag
 * so that no constant encodes as 0. The allocation size is constant, and the lift and lower
 * overrides simply forward to FfiConverterRustBuffer.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeHomeSwitchReasonUi implements FfiConverterRustBuffer<HomeSwitchReasonUi> {
    public static final FfiConverterTypeHomeSwitchReasonUi INSTANCE = new FfiConverterTypeHomeSwitchReasonUi();

    private FfiConverterTypeHomeSwitchReasonUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HomeSwitchReasonUi value) {
        // This is fixed at 4 because write emits exactly one int, whatever the constant.
        return 4L;
    }

    @Override
    public HomeSwitchReasonUi read(ByteBuffer buf) {
        try {
            // getInt moves the position forward 4 bytes before the lookup, so even a bad tag
            // leaves the position past it. If fewer than 4 bytes remain, getInt raises
            // BufferUnderflowException, which this catch does not cover.
            return HomeSwitchReasonUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(HomeSwitchReasonUi value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override public RustBuffer.ByValue lowerIntoRustBuffer(HomeSwitchReasonUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override public HomeSwitchReasonUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override public HomeSwitchReasonUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override public RustBuffer.ByValue lower(HomeSwitchReasonUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
