/*
 * Converts PlayoutLevelingUi constants to and from a 4-byte int tag that holds the ordinal plus
 * one. write and read must keep the same 1-based mapping. lift and lower go through the
 * FfiConverterRustBuffer defaults, and INSTANCE is the single shared converter.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypePlayoutLevelingUi implements FfiConverterRustBuffer<PlayoutLevelingUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlayoutLevelingUi INSTANCE = new FfiConverterTypePlayoutLevelingUi();
    
    private FfiConverterTypePlayoutLevelingUi() {
        super();
    }
    
    @Override
    public PlayoutLevelingUi lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public long allocationSize_I7RO_PI(PlayoutLevelingUi value) {
        return 4L;
    }
    
    @Override
    public void write(PlayoutLevelingUi value, ByteBuffer buf) {
        // The first constant (ordinal 0) is written as 1 and the third as 3, so reordering the
        // enum constants changes the values put in the buffer.
        buf.putInt(value.ordinal() + 1);
    }
    
    @Override
    public RustBuffer.ByValue lower(PlayoutLevelingUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @Override
    public PlayoutLevelingUi read(ByteBuffer buf) {
        // Enum variants are encoded 1-based
        try {
            // A tag of 1 maps back to index 0. A tag of 0, a negative tag or one above the
            // constant count falls outside values() and lands in the catch.
            return PlayoutLevelingUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
