/*
 * Encodes a BatteryStatusUi as its ordinal plus one in 4 bytes, and maps a read integer minus one
 * back to BatteryStatusUi.values(). Every constant needs the same 4 bytes, so
 * allocationSize_I7RO_PI returns a constant.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeBatteryStatusUi implements FfiConverterRustBuffer<BatteryStatusUi> {
    public static final FfiConverterTypeBatteryStatusUi INSTANCE = new FfiConverterTypeBatteryStatusUi();
    public static final int $stable = 0;

    @Override
    public long allocationSize_I7RO_PI(BatteryStatusUi value) {
        // The getClass call rejects null with NullPointerException.
        value.getClass();
        return 4;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BatteryStatusUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public BatteryStatusUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(BatteryStatusUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    private FfiConverterTypeBatteryStatusUi() {
    }

    @Override
    public BatteryStatusUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public BatteryStatusUi read(ByteBuffer buf) {
        buf.getClass();
        try {
            // For example, 2 maps to values()[1]. Numbers outside 1 to the constant count throw
            // IndexOutOfBoundsException, which is handed to Assertions.fail, with null returned if
            // that call comes back.
            return BatteryStatusUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(BatteryStatusUi value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // Paired with the minus one in read. Reordering constants changes what each wire number
        // means.
        buf.putInt(value.ordinal() + 1);
    }
}
