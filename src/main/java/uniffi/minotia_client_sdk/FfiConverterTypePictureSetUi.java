/*
 * Converts PictureSetUi results to and from the byte layout used across the Rust buffer boundary.
 * write emits a 4-byte tag from 1 to 7, and only Saved follows it with an optional hash written
 * through FfiConverterOptionalString. read maps each tag back, returning a new Saved for tag 1 and
 * the shared INSTANCE object for each of the six payload-free variants. allocationSize_I7RO_PI
 * must report exactly what write emits. The lift and lower overrides delegate to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import unnamed.Assertions;

public final class FfiConverterTypePictureSetUi implements FfiConverterRustBuffer<uniffi.minotia_client_sdk.PictureSetUi> {
    public static final int $stable = 0;
    /**
     * The single shared converter; the private constructor keeps callers from making others, and
     * the class has no instance fields.
     */
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterTypePictureSetUi INSTANCE = new FfiConverterTypePictureSetUi();
    
    private FfiConverterTypePictureSetUi() {
        super();
    }
    
    /**
     * Delegates unchanged to the interface default; the type-specific layout is defined only by
     * allocationSize_I7RO_PI, write and read.
     */
    @java.lang.Override()
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.minotia_client_sdk.PictureSetUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
    
    @java.lang.Override()
    public uniffi.minotia_client_sdk.PictureSetUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }
    
    @java.lang.Override()
    public RustBuffer.ByValue lower(uniffi.minotia_client_sdk.PictureSetUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @java.lang.Override()
    public uniffi.minotia_client_sdk.PictureSetUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }
    
    // Every variant starts with a 4-byte tag; only Saved carries an optional hash.
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    uniffi.minotia_client_sdk.PictureSetUi value) {
        if (value instanceof PictureSetUi.Saved) {
            // Saved costs 4 bytes of tag plus whatever FfiConverterOptionalString reports for the
            // hash; sizing for a present or absent hash is left to that converter.
            return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((PictureSetUi.Saved) value).getHash()) + 4L;
        }
        if (value instanceof PictureSetUi.NotAnImage) {
            // The remaining six variants are tag only, so each one is exactly 4 bytes.
            return 4L;
        }
        if (value instanceof PictureSetUi.TooLarge) {
            return 4L;
        }
        if (value instanceof PictureSetUi.NotAllowed) {
            return 4L;
        }
        if (value instanceof PictureSetUi.Unavailable) {
            return 4L;
        }
        if (value instanceof PictureSetUi.NotSignedIn) {
            return 4L;
        }
        if (value instanceof PictureSetUi.Timeout) {
            return 4L;
        }
        // Any other subclass reaches Assertions.noWhenBranchMatched, and 0 is returned if that
        // call comes back.
        Assertions.noWhenBranchMatched();
        return 0L;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    uniffi.minotia_client_sdk.PictureSetUi value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // Tag numbers here must match the case labels in read. For example, TooLarge is 3 here,
        // not the 4 that FfiConverterTypeMessagingError uses for its own TooLarge.
        if (value instanceof PictureSetUi.Saved) {
            buf.putInt(1);
            // The hash goes after the tag, the order read expects when it builds Saved.
            FfiConverterOptionalString.INSTANCE.write(((PictureSetUi.Saved) value).getHash(), buf);
        } else if (value instanceof PictureSetUi.NotAnImage) {
            buf.putInt(2);
        } else if (value instanceof PictureSetUi.TooLarge) {
            buf.putInt(3);
        } else if (value instanceof PictureSetUi.NotAllowed) {
            buf.putInt(4);
        } else if (value instanceof PictureSetUi.Unavailable) {
            buf.putInt(5);
        } else if (value instanceof PictureSetUi.NotSignedIn) {
            buf.putInt(6);
        } else {
            if (!(value instanceof PictureSetUi.Timeout)) {
                // Any other subclass reaches Assertions.noWhenBranchMatched and, if that call
                // returns, writes nothing.
                Assertions.noWhenBranchMatched();
                return;
            }
            buf.putInt(7);
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public uniffi.minotia_client_sdk.PictureSetUi read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // getInt consumes the 4-byte tag first. A buffer with fewer than 4 bytes left throws
        // BufferUnderflowException here, and it is not caught.
        switch (buf.getInt()) {
            case 1:
                return new PictureSetUi.Saved(FfiConverterOptionalString.INSTANCE.read(buf));
            case 2:
                // Payload-free variants come back as their shared INSTANCE objects, and no bytes
                // beyond the tag are read for them.
                return PictureSetUi.NotAnImage.INSTANCE;
            case 3:
                return PictureSetUi.TooLarge.INSTANCE;
            case 4:
                return PictureSetUi.NotAllowed.INSTANCE;
            case 5:
                return PictureSetUi.Unavailable.INSTANCE;
            case 6:
                return PictureSetUi.NotSignedIn.INSTANCE;
            case 7:
                return PictureSetUi.Timeout.INSTANCE;
            // Tags outside 1 to 7 reach Assertions.fail. Unlike the ordinal-based converters there
            // is no caught exception to pass along, and null is returned only if fail comes back.
            default:
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }
}
