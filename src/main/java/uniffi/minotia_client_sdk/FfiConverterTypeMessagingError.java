/*
 * Converts MessagingException values to and from the byte layout used across the Rust buffer
 * boundary. write emits a 4-byte tag from 1 to 6. For InvalidTarget, InvalidMessage, TooLarge and
 * InvalidState it then writes the reason string through FfiConverterString. read reverses this,
 * and allocationSize_I7RO_PI reports how many bytes write will use, so the three methods must
 * agree on tag numbers and field order. The lift and lower overrides delegate to the
 * FfiConverterRustBuffer defaults, and the private constructor leaves INSTANCE as the only object.
 */
package uniffi.minotia_client_sdk;

import unnamed.Assertions;

public final class FfiConverterTypeMessagingError implements FfiConverterRustBuffer<MessagingException> {
    public static final int $stable = 0;
    /**
     * The single shared converter; the private constructor below keeps callers from making others,
     * and the class has no instance fields.
     */
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterTypeMessagingError INSTANCE = new FfiConverterTypeMessagingError();
    
    private FfiConverterTypeMessagingError() {
        super();
    }
    
    /**
     * Delegates unchanged to the interface default; the type-specific encoding lives only in
     * allocationSize_I7RO_PI, write and read.
     */
    @java.lang.Override()
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.minotia_client_sdk.MessagingException value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
    
    @java.lang.Override()
    public uniffi.minotia_client_sdk.MessagingException lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }
    
    @java.lang.Override()
    public RustBuffer.ByValue lower(uniffi.minotia_client_sdk.MessagingException value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @java.lang.Override()
    public uniffi.minotia_client_sdk.MessagingException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }
    
    // Every variant starts with a 4-byte tag; variants with a reason append it as a string.
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    uniffi.minotia_client_sdk.MessagingException value) {
        // Checks run in tag order. A subclass outside these six reaches
        // Assertions.noWhenBranchMatched, and 0 is returned if that call comes back.
        if (value instanceof MessagingException.NotAvailable) {
            return 4L;
        }
        if (value instanceof MessagingException.InvalidTarget) {
            // For example, an InvalidTarget needs 4 bytes for its tag plus whatever
            // FfiConverterString reports for its reason; the string sizing is left entirely to
            // that converter.
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((MessagingException.InvalidTarget) value).getReason()) + 4L;
        }
        if (value instanceof MessagingException.InvalidMessage) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((MessagingException.InvalidMessage) value).getReason()) + 4L;
        }
        if (value instanceof MessagingException.TooLarge) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((MessagingException.TooLarge) value).getReason()) + 4L;
        }
        if (value instanceof MessagingException.UnknownMessage) {
            return 4L;
        }
        if (value instanceof MessagingException.InvalidState) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((MessagingException.InvalidState) value).getReason()) + 4L;
        }
        Assertions.noWhenBranchMatched();
        return 0L;
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    uniffi.minotia_client_sdk.MessagingException value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // These tag numbers must match the case labels in read; renumbering one side alone makes
        // read build the wrong variant or reach its default branch.
        if (value instanceof MessagingException.NotAvailable) {
            buf.putInt(1);
        } else if (value instanceof MessagingException.InvalidTarget) {
            // The tag goes before the reason, the same order read uses when it consumes the int
            // first and then the string.
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((MessagingException.InvalidTarget) value).getReason(), buf);
        } else if (value instanceof MessagingException.InvalidMessage) {
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(((MessagingException.InvalidMessage) value).getReason(), buf);
        } else if (value instanceof MessagingException.TooLarge) {
            buf.putInt(4);
            FfiConverterString.INSTANCE.write(((MessagingException.TooLarge) value).getReason(), buf);
        } else if (value instanceof MessagingException.UnknownMessage) {
            buf.putInt(5);
        } else {
            if (!(value instanceof MessagingException.InvalidState)) {
                // Any other subclass reaches Assertions.noWhenBranchMatched and, if that call
                // returns, leaves the buffer untouched.
                Assertions.noWhenBranchMatched();
                return;
            }
            buf.putInt(6);
            FfiConverterString.INSTANCE.write(((MessagingException.InvalidState) value).getReason(), buf);
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public uniffi.minotia_client_sdk.MessagingException read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // getInt consumes the 4-byte tag and advances the position. A buffer with fewer than 4
        // bytes left throws BufferUnderflowException here, and it is not caught.
        switch (buf.getInt()) {
            case 1:
                // NotAvailable and UnknownMessage carry no payload, so a new object is built from
                // the tag alone and no further bytes are read.
                return new MessagingException.NotAvailable();
            case 2:
                return new MessagingException.InvalidTarget(FfiConverterString.INSTANCE.read(buf));
            case 3:
                return new MessagingException.InvalidMessage(FfiConverterString.INSTANCE.read(buf));
            case 4:
                // Tag 4 is MessagingException.TooLarge, which carries a reason string, unlike the
                // payload-free PictureSetUi.TooLarge in its own converter.
                return new MessagingException.TooLarge(FfiConverterString.INSTANCE.read(buf));
            case 5:
                return new MessagingException.UnknownMessage();
            case 6:
                return new MessagingException.InvalidState(FfiConverterString.INSTANCE.read(buf));
            // Tags outside 1 to 6, such as 0 or 7, reach Assertions.fail with a message; null is
            // returned only if that call comes back.
            default:
                Assertions.fail("invalid error enum value, something is very wrong!!");
                return null;
        }
    }
}
