/*
 * Turns ReachStateUi constants into a 1-based 4-byte int tag and back, so the buffer form follows
 * declaration order. write and read must keep the same offset of one, and allocationSize_I7RO_PI
 * matches the single int that write emits.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeReachStateUi implements FfiConverterRustBuffer<ReachStateUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeReachStateUi INSTANCE = new FfiConverterTypeReachStateUi();
    
    private FfiConverterTypeReachStateUi() {
        super();
    }
    
    @Override
    public ReachStateUi lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public long allocationSize_I7RO_PI(ReachStateUi value) {
        return 4L;
    }
    
    @Override
    public void write(ReachStateUi value, ByteBuffer buf) {
        // The second declared constant, ordinal 1, is stored as 2.
        buf.putInt(value.ordinal() + 1);
    }
    
    @Override
    public RustBuffer.ByValue lower(ReachStateUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @Override
    public ReachStateUi read(ByteBuffer buf) {
        // Enum variants are encoded 1-based
        try {
            // values() is indexed with the tag minus one, so tags from 1 through the constant
            // count are accepted and everything else reaches the catch.
            return ReachStateUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
