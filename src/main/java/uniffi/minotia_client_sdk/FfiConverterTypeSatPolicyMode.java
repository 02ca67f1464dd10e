/*
 * Reads and writes SatPolicyMode as one 4-byte int tag equal to the ordinal plus one. INSTANCE is
 * the only instance, since the constructor is private, and lift and lower reuse the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeSatPolicyMode implements FfiConverterRustBuffer<SatPolicyMode> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSatPolicyMode INSTANCE = new FfiConverterTypeSatPolicyMode();
    
    private FfiConverterTypeSatPolicyMode() {
        super();
    }
    
    @Override
    public SatPolicyMode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public long allocationSize_I7RO_PI(SatPolicyMode value) {
        return 4L;
    }
    
    @Override
    public void write(SatPolicyMode value, ByteBuffer buf) {
        // Reordering the constants shifts these tags, so a buffer written before the change would
        // read back as a different constant.
        buf.putInt(value.ordinal() + 1);
    }
    
    @Override
    public RustBuffer.ByValue lower(SatPolicyMode value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @Override
    public SatPolicyMode read(ByteBuffer buf) {
        // Enum variants are encoded 1-based
        try {
            // Tag 1 yields the first constant. An out-of-range tag throws an
            // IndexOutOfBoundsException subtype, which is caught to call Assertions.fail and
            // return null if that call comes back.
            return SatPolicyMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
