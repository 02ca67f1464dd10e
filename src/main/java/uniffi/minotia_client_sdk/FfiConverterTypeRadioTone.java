/*
 * Encodes RadioTone constants as a 4-byte int equal to the ordinal plus one and decodes them the
 * same way. The converter is exposed through the INSTANCE singleton, with lift and lower taken
 * from the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeRadioTone implements FfiConverterRustBuffer<RadioTone> {
    public static final int $stable = 0;
    public static final FfiConverterTypeRadioTone INSTANCE = new FfiConverterTypeRadioTone();
    
    private FfiConverterTypeRadioTone() {
        super();
    }
    
    @Override
    public RadioTone lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public long allocationSize_I7RO_PI(RadioTone value) {
        // Fixed at 4 because write puts exactly one int and nothing else for every constant.
        return 4L;
    }
    
    @Override
    public void write(RadioTone value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
    
    @Override
    public RustBuffer.ByValue lower(RadioTone value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @Override
    public RadioTone read(ByteBuffer buf) {
        // Enum variants are encoded 1-based
        try {
            // A tag of 3 returns the constant at index 2. A tag larger than the number of
            // constants overruns values() and triggers the catch, where Assertions.fail runs and
            // null is returned if it comes back.
            return RadioTone.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
