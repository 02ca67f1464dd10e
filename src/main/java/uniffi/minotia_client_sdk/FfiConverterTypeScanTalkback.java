/*
 * Moves ScanTalkback constants across a byte buffer as one 4-byte int tag: the ordinal plus one on
 * write and the tag minus one on read. The single INSTANCE is the only converter, and its lift and
 * lower come from the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeScanTalkback implements FfiConverterRustBuffer<ScanTalkback> {
    public static final int $stable = 0;
    public static final FfiConverterTypeScanTalkback INSTANCE = new FfiConverterTypeScanTalkback();
    
    private FfiConverterTypeScanTalkback() {
        super();
    }
    
    @Override
    public ScanTalkback lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public long allocationSize_I7RO_PI(ScanTalkback value) {
        return 4L;
    }
    
    @Override
    public void write(ScanTalkback value, ByteBuffer buf) {
        // The third constant, ordinal 2, is written as 3, the value read expects to turn back into
        // index 2.
        buf.putInt(value.ordinal() + 1);
    }
    
    @Override
    public RustBuffer.ByValue lower(ScanTalkback value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @Override
    public ScanTalkback read(ByteBuffer buf) {
        // Enum variants are encoded 1-based
        try {
            // Any tag below 1 or above the number of constants indexes outside values(). The catch
            // then calls Assertions.fail and returns null if that call comes back.
            return ScanTalkback.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
