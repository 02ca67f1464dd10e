/*
 * Reads and writes LocationSourceUi as a single 4-byte int equal to the constant's ordinal plus
 * one. Ints out of range are reported through Assertions.fail. The lift and lower methods forward
 * to the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeLocationSourceUi implements FfiConverterRustBuffer<LocationSourceUi> {
    public static final FfiConverterTypeLocationSourceUi INSTANCE = new FfiConverterTypeLocationSourceUi();

    private FfiConverterTypeLocationSourceUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(LocationSourceUi value) {
        return 4L;
    }

    @Override
    public LocationSourceUi read(ByteBuffer buf) {
        try {
            // A tag of 1 maps to the first declared constant. A tag of 0, a negative tag or one
            // above the constant count falls outside values() and is handled in the catch.
            return LocationSourceUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(LocationSourceUi value, ByteBuffer buf) {
        // Because the tag follows the ordinal, the declaration order of the LocationSourceUi
        // constants defines the encoding that read expects.
        buf.putInt(value.ordinal() + 1);
    }

    @Override public RustBuffer.ByValue lowerIntoRustBuffer(LocationSourceUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override public LocationSourceUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override public LocationSourceUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override public RustBuffer.ByValue lower(LocationSourceUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
