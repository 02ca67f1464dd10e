/*
 * Encodes a BatteryBasisUi as a 4-byte integer holding its ordinal plus one, and decodes it by
 * indexing BatteryBasisUi.values() at that integer minus one. The fixed 4-byte width makes
 * allocationSize_I7RO_PI a constant.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeBatteryBasisUi implements FfiConverterRustBuffer<BatteryBasisUi> {
    public static final FfiConverterTypeBatteryBasisUi INSTANCE = new FfiConverterTypeBatteryBasisUi();
    public static final int $stable = 0;

    @Override
    public long allocationSize_I7RO_PI(BatteryBasisUi value) {
        // Fails with NullPointerException for null before returning the fixed size.
        value.getClass();
        return 4;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BatteryBasisUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public BatteryBasisUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(BatteryBasisUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    private FfiConverterTypeBatteryBasisUi() {
    }

    @Override
    public BatteryBasisUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public BatteryBasisUi read(ByteBuffer buf) {
        buf.getClass();
        try {
            // Wire value 1 returns the first constant. A 0, a negative number, or one beyond the
            // last constant throws IndexOutOfBoundsException, which is passed to Assertions.fail,
            // and null follows if that returns.
            return BatteryBasisUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(BatteryBasisUi value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The added one keeps 0 unused on the wire and must match the subtraction in read.
        // Declaration order of the constants fixes each number.
        buf.putInt(value.ordinal() + 1);
    }
}
