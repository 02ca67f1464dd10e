/*
 * Encodes an AccessoryKind as one 4-byte integer, its ordinal plus one. It decodes back by
 * indexing AccessoryKind.values() with that integer minus one. Every value takes the same 4 bytes,
 * so allocationSize_I7RO_PI returns a constant.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeAccessoryKind implements FfiConverterRustBuffer<AccessoryKind> {
    public static final FfiConverterTypeAccessoryKind INSTANCE = new FfiConverterTypeAccessoryKind();
    public static final int $stable = 0;

    @Override
    public long allocationSize_I7RO_PI(AccessoryKind value) {
        // Forces NullPointerException on null even though the size does not depend on the value.
        value.getClass();
        return 4;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AccessoryKind value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public AccessoryKind lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AccessoryKind value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    private FfiConverterTypeAccessoryKind() {
    }

    @Override
    public AccessoryKind liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AccessoryKind read(ByteBuffer buf) {
        buf.getClass();
        try {
            // Wire value 1 selects values()[0], and 0 gives index -1. Any value outside 1 to the
            // number of constants throws IndexOutOfBoundsException, which is passed to
            // Assertions.fail; null is returned if that call comes back.
            return AccessoryKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(AccessoryKind value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // Adding one makes the wire numbers start at 1, matching the subtraction in read.
        // Reordering the enum constants changes the numbers written.
        buf.putInt(value.ordinal() + 1);
    }
}
