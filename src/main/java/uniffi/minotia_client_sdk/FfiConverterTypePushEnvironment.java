/*
 * Maps PushEnvironment constants to a 4-byte int holding the ordinal plus one, and back again,
 * through a single shared INSTANCE. lift and lower hand off to the FfiConverterRustBuffer
 * defaults, while write and read fix the encoded form.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypePushEnvironment implements FfiConverterRustBuffer<PushEnvironment> {
    public static final int $stable = 0;
    public static final FfiConverterTypePushEnvironment INSTANCE = new FfiConverterTypePushEnvironment();
    
    private FfiConverterTypePushEnvironment() {
        super();
    }
    
    @Override
    public PushEnvironment lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public long allocationSize_I7RO_PI(PushEnvironment value) {
        return 4L;
    }
    
    @Override
    public void write(PushEnvironment value, ByteBuffer buf) {
        // Ordinal 0 goes out as 1 and ordinal 1 as 2, so the encoded value depends on the
        // declaration order of the constants.
        buf.putInt(value.ordinal() + 1);
    }
    
    @Override
    public RustBuffer.ByValue lower(PushEnvironment value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @Override
    public PushEnvironment read(ByteBuffer buf) {
        // Enum variants are encoded 1-based
        try {
            // Subtracting one undoes write; an incoming 0 becomes index -1, which throws and is
            // caught below.
            return PushEnvironment.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
