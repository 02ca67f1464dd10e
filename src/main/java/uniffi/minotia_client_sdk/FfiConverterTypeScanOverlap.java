/*
 * Encodes ScanOverlap as a 1-based 4-byte int tag built from its ordinal and decodes it by
 * indexing values(). The pair is exposed through the shared INSTANCE, with lift and lower left to
 * the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeScanOverlap implements FfiConverterRustBuffer<ScanOverlap> {
    public static final int $stable = 0;
    public static final FfiConverterTypeScanOverlap INSTANCE = new FfiConverterTypeScanOverlap();
    
    private FfiConverterTypeScanOverlap() {
        super();
    }
    
    @Override
    public ScanOverlap lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public long allocationSize_I7RO_PI(ScanOverlap value) {
        // Matches the one putInt in write; every constant takes the same 4 bytes.
        return 4L;
    }
    
    @Override
    public void write(ScanOverlap value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
    
    @Override
    public RustBuffer.ByValue lower(ScanOverlap value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @Override
    public ScanOverlap read(ByteBuffer buf) {
        // Enum variants are encoded 1-based
        try {
            // Undoes the plus one from write. For example, tag 1 returns the first declared
            // constant, and any tag beyond the constant count is caught below.
            return ScanOverlap.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
