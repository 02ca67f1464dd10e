/*
 * Converts SatReason constants to and from a single 4-byte int that stores the ordinal plus one.
 * allocationSize_I7RO_PI reports those 4 bytes, and lift and lower defer to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeSatReason implements FfiConverterRustBuffer<SatReason> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSatReason INSTANCE = new FfiConverterTypeSatReason();
    
    private FfiConverterTypeSatReason() {
        super();
    }
    
    @Override
    public SatReason lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public long allocationSize_I7RO_PI(SatReason value) {
        return 4L;
    }
    
    @Override
    public void write(SatReason value, ByteBuffer buf) {
        // Because ordinal 0 is encoded as 1, write never produces a zero tag, and read treats zero
        // as invalid.
        buf.putInt(value.ordinal() + 1);
    }
    
    @Override
    public RustBuffer.ByValue lower(SatReason value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @Override
    public SatReason read(ByteBuffer buf) {
        // Enum variants are encoded 1-based
        try {
            // The tag minus one indexes values(): tag 2 gives the second constant, and tag 0 gives
            // index -1 and falls into the catch.
            return SatReason.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
