/*
 * Serializes RadioException values, eleven error subtypes that each carry a reason string, to and
 * from a byte buffer. Each value is encoded as a 4-byte int tag from 1 to 11 followed by its
 * reason as written by FfiConverterString. allocationSize_I7RO_PI, write and read list the
 * subtypes in the same order. The tag chosen in write must equal the case in read for a value to
 * survive a round trip. lift and lower are left to the FfiConverterRustBuffer defaults, and
 * INSTANCE is the one shared converter.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeRadioError implements FfiConverterRustBuffer<RadioException> {
    public static final int $stable = 0;
    /**
     * The constructor is private, so this field is the only way to reach the converter.
     */
    public static final FfiConverterTypeRadioError INSTANCE = new FfiConverterTypeRadioError();
    
    private FfiConverterTypeRadioError() {
        super();
    }
    
    @Override
    public RadioException lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public RustBuffer.ByValue lower(RadioException value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    /**
     * The result must stay equal to what write puts into the buffer for the same value: the size
     * FfiConverterString gives for the reason plus 4 for the tag. For example, a reason whose
     * string size comes to 12 gives 16.
     */
    @Override
    public long allocationSize_I7RO_PI(RadioException value) {
        // 4 bytes for the variant tag plus the encoded reason
        if (value instanceof RadioException.InvalidSettings) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.InvalidSettings) value).getReason())
                    + 4L;
        }
        if (value instanceof RadioException.Runtime) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.Runtime) value).getReason()) + 4L;
        }
        if (value instanceof RadioException.Codec) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.Codec) value).getReason()) + 4L;
        }
        if (value instanceof RadioException.NotAllowed) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.NotAllowed) value).getReason()) + 4L;
        }
        if (value instanceof RadioException.InvalidClip) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.InvalidClip) value).getReason()) + 4L;
        }
        if (value instanceof RadioException.InvalidChannelList) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.InvalidChannelList) value)
                    .getReason()) + 4L;
        }
        if (value instanceof RadioException.InvalidTarget) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.InvalidTarget) value).getReason())
                    + 4L;
        }
        if (value instanceof RadioException.InvalidContacts) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.InvalidContacts) value).getReason())
                    + 4L;
        }
        if (value instanceof RadioException.InvalidEmergency) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.InvalidEmergency) value).getReason())
                    + 4L;
        }
        if (value instanceof RadioException.Internal) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.Internal) value).getReason()) + 4L;
        }
        if (value instanceof RadioException.History) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RadioException.History) value).getReason()) + 4L;
        }
        // Reached only when value is none of the eleven subtypes checked above;
        // Assertions.noWhenBranchMatched is called, and 0 is returned if control comes back.
        Assertions.noWhenBranchMatched();
        return 0L;
    }
    
    @Override
    public void write(RadioException value, ByteBuffer buf) {
        // Each branch writes the tag first and the reason second, the order read consumes them in.
        // InvalidSettings is tag 1, Runtime is 2, and so on down to History at 11.
        if (value instanceof RadioException.InvalidSettings) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((RadioException.InvalidSettings) value).getReason(), buf);
        } else if (value instanceof RadioException.Runtime) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((RadioException.Runtime) value).getReason(), buf);
        } else if (value instanceof RadioException.Codec) {
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(((RadioException.Codec) value).getReason(), buf);
        } else if (value instanceof RadioException.NotAllowed) {
            buf.putInt(4);
            FfiConverterString.INSTANCE.write(((RadioException.NotAllowed) value).getReason(), buf);
        } else if (value instanceof RadioException.InvalidClip) {
            buf.putInt(5);
            FfiConverterString.INSTANCE.write(((RadioException.InvalidClip) value).getReason(), buf);
        } else if (value instanceof RadioException.InvalidChannelList) {
            buf.putInt(6);
            FfiConverterString.INSTANCE.write(((RadioException.InvalidChannelList) value).getReason(), buf);
        } else if (value instanceof RadioException.InvalidTarget) {
            buf.putInt(7);
            FfiConverterString.INSTANCE.write(((RadioException.InvalidTarget) value).getReason(), buf);
        } else if (value instanceof RadioException.InvalidContacts) {
            buf.putInt(8);
            FfiConverterString.INSTANCE.write(((RadioException.InvalidContacts) value).getReason(), buf);
        } else if (value instanceof RadioException.InvalidEmergency) {
            buf.putInt(9);
            FfiConverterString.INSTANCE.write(((RadioException.InvalidEmergency) value).getReason(), buf);
        } else if (value instanceof RadioException.Internal) {
            buf.putInt(10);
            FfiConverterString.INSTANCE.write(((RadioException.Internal) value).getReason(), buf);
        } else {
            // History is the last known subtype. Any other value calls
            // Assertions.noWhenBranchMatched and returns before anything is put into the buffer,
            // so no tag or reason is written for it.
            if (!(value instanceof RadioException.History)) {
                Assertions.noWhenBranchMatched();
                return;
            }
            buf.putInt(11);
            FfiConverterString.INSTANCE.write(((RadioException.History) value).getReason(), buf);
        }
    }
    
    /**
     * Reads the tag, then builds the matching subtype from the reason string that follows it. For
     * instance, bytes holding tag 4 and a reason produce a NotAllowed carrying that reason.
     */
    @Override
    public RadioException read(ByteBuffer buf) {
        // Variant tag is 1-based, followed by the reason string
        switch (buf.getInt()) {
            case 1:
                return new RadioException.InvalidSettings(FfiConverterString.INSTANCE.read(buf));
            case 2:
                return new RadioException.Runtime(FfiConverterString.INSTANCE.read(buf));
            case 3:
                return new RadioException.Codec(FfiConverterString.INSTANCE.read(buf));
            case 4:
                return new RadioException.NotAllowed(FfiConverterString.INSTANCE.read(buf));
            case 5:
                return new RadioException.InvalidClip(FfiConverterString.INSTANCE.read(buf));
            case 6:
                return new RadioException.InvalidChannelList(FfiConverterString.INSTANCE.read(buf));
            case 7:
                return new RadioException.InvalidTarget(FfiConverterString.INSTANCE.read(buf));
            case 8:
                return new RadioException.InvalidContacts(FfiConverterString.INSTANCE.read(buf));
            case 9:
                return new RadioException.InvalidEmergency(FfiConverterString.INSTANCE.read(buf));
            case 10:
                return new RadioException.Internal(FfiConverterString.INSTANCE.read(buf));
            case 11:
                return new RadioException.History(FfiConverterString.INSTANCE.read(buf));
            // Any tag outside 1 to 11, including 0 or a negative value, ends here. Assertions.fail
            // is called, and null is returned if it comes back, with the reason bytes left unread.
            default:
                Assertions.fail("invalid error enum value, something is very wrong!!");
                return null;
        }
    }
}
