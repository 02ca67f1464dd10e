/*
 * Converts MessageBodyUi values of the eight variants handled here to and from a tagged byte
 * layout. Each value is a 4-byte tag from 1 to 8, followed by that variant's fields, each encoded
 * by its own converter in a fixed order. allocationSize, write and read must agree on tag numbers
 * and field order. write and read treat the variants in the same sequence, Text through
 * Unsupported. Only INSTANCE exists because the constructor is private, and the lift and lower
 * overrides only forward, so all type-specific logic sits in the size, read and write methods.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeMessageBodyUi implements FfiConverterRustBuffer<MessageBodyUi> {
    public static final int $stable = 0;
    /**
     * Sole instance; the constructor is private, so code outside the class uses this field.
     */
    public static final FfiConverterTypeMessageBodyUi INSTANCE = new FfiConverterTypeMessageBodyUi();

    /**
     * The lift and lower overrides add no behaviour; each forwards to the FfiConverterRustBuffer
     * default method of the same name.
     */
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MessageBodyUi ui) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ui);
    }

    @Override
    public MessageBodyUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(MessageBodyUi ui) {
        return FfiConverterRustBuffer.super.lower(ui);
    }

    private FfiConverterTypeMessageBodyUi() {
    }

    /**
     * Encoded size is the 4-byte tag plus each field's own size. Every variant handled in write
     * needs a branch here, or its size falls through to Assertions.noWhenBranchMatched.
     */
    @Override
    public long allocationSize(MessageBodyUi messageBodyUi) {
        // Each branch adds 4 for the tag to the sizes its field converters report; for a Text
        // whose string converter reports 9 bytes, the result is 13.
        if (messageBodyUi instanceof MessageBodyUi.Text) {
            return FfiConverterString.INSTANCE.allocationSize(((MessageBodyUi.Text) messageBodyUi).getText()) + 4;
        }
        if (messageBodyUi instanceof MessageBodyUi.Status) {
            return FfiConverterString.INSTANCE.allocationSize(((MessageBodyUi.Status) messageBodyUi).getStatusId()) + 4 + FfiConverterOptionalString.INSTANCE.allocationSize(((MessageBodyUi.Status) messageBodyUi).getTargetAliasId());
        }
        if (messageBodyUi instanceof MessageBodyUi.Location) {
            return FfiConverterTypeMessageLocationUi.INSTANCE.allocationSize(((MessageBodyUi.Location) messageBodyUi).getLocation()) + 4;
        }
        if (messageBodyUi instanceof MessageBodyUi.EmergencyAlert) {
            // EmergencyAlert counts the tag once, then four fields. Each of the three optional
            // fields is sized by its optional converter, which is called whether or not a value is
            // present, matching the four writes in write.
            return FfiConverterTypeEmergencyKindUi.INSTANCE.allocationSize(((MessageBodyUi.EmergencyAlert) messageBodyUi).getKind()) + 4 + FfiConverterOptionalString.INSTANCE.allocationSize(((MessageBodyUi.EmergencyAlert) messageBodyUi).getEmergencyId()) + FfiConverterOptionalString.INSTANCE.allocationSize(((MessageBodyUi.EmergencyAlert) messageBodyUi).getText()) + FfiConverterOptionalTypeMessageLocationUi.INSTANCE.allocationSize(((MessageBodyUi.EmergencyAlert) messageBodyUi).getLocation());
        }
        if (messageBodyUi instanceof MessageBodyUi.File) {
            return FfiConverterTypeAttachmentUi.INSTANCE.allocationSize(((MessageBodyUi.File) messageBodyUi).getAttachment()) + 4 + FfiConverterOptionalString.INSTANCE.allocationSize(((MessageBodyUi.File) messageBodyUi).getCaption());
        }
        if (messageBodyUi instanceof MessageBodyUi.System) {
            return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((MessageBodyUi.System) messageBodyUi).getSystemKind()) + 4;
        }
        if (messageBodyUi instanceof MessageBodyUi.Recalled) {
            return FfiConverterString.INSTANCE.allocationSize(((MessageBodyUi.Recalled) messageBodyUi).getByUserId()) + 4 + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((MessageBodyUi.Recalled) messageBodyUi).getAtMs());
        }
        if (messageBodyUi instanceof MessageBodyUi.Unsupported) {
            return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((MessageBodyUi.Unsupported) messageBodyUi).getKind()) + 4;
        }
        Assertions.noWhenBranchMatched();
        // Reached only if Assertions.noWhenBranchMatched returns instead of throwing, giving a
        // size of zero.
        return 0L;
    }

    @Override
    public MessageBodyUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public MessageBodyUi read(ByteBuffer buf) {
        // The 4-byte tag comes first and selects the variant; no length covers the whole body, so
        // each field converter must consume exactly its own bytes.
        int variant = buf.getInt();
        switch (variant) {
            case 1:
                return new MessageBodyUi.Text(FfiConverterString.INSTANCE.read(buf));
            case 2:
                // Java evaluates constructor arguments left to right, so fields are taken from buf
                // in the order write puts them; swapping two arguments here would misread the
                // buffer.
                return new MessageBodyUi.Status(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
            case 3:
                return new MessageBodyUi.Location(FfiConverterTypeMessageLocationUi.INSTANCE.read(buf));
            case 4:
                return new MessageBodyUi.EmergencyAlert(FfiConverterTypeEmergencyKindUi.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalTypeMessageLocationUi.INSTANCE.read(buf));
            case 5:
                return new MessageBodyUi.File(FfiConverterTypeAttachmentUi.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
            case 6:
                return new MessageBodyUi.System(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
            case 7:
                return new MessageBodyUi.Recalled(FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
            case 8:
                return new MessageBodyUi.Unsupported(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
            // Any tag outside 1 to 8, such as 0 or 9, lands here; null is returned only if
            // Assertions.fail returns.
            default:
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(MessageBodyUi ui, ByteBuffer buf) {
        if (ui instanceof MessageBodyUi.Text) {
            // The tag written here must equal the case number read uses for the same variant, and
            // the fields must follow in read's order.
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((MessageBodyUi.Text) ui).getText(), buf);
            return;
        }
        if (ui instanceof MessageBodyUi.Status) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((MessageBodyUi.Status) ui).getStatusId(), buf);
            FfiConverterOptionalString.INSTANCE.write(((MessageBodyUi.Status) ui).getTargetAliasId(), buf);
            return;
        }
        if (ui instanceof MessageBodyUi.Location) {
            buf.putInt(3);
            FfiConverterTypeMessageLocationUi.INSTANCE.write(((MessageBodyUi.Location) ui).getLocation(), buf);
            return;
        }
        if (ui instanceof MessageBodyUi.EmergencyAlert) {
            buf.putInt(4);
            FfiConverterTypeEmergencyKindUi.INSTANCE.write(((MessageBodyUi.EmergencyAlert) ui).getKind(), buf);
            FfiConverterOptionalString.INSTANCE.write(((MessageBodyUi.EmergencyAlert) ui).getEmergencyId(), buf);
            FfiConverterOptionalString.INSTANCE.write(((MessageBodyUi.EmergencyAlert) ui).getText(), buf);
            FfiConverterOptionalTypeMessageLocationUi.INSTANCE.write(((MessageBodyUi.EmergencyAlert) ui).getLocation(), buf);
            return;
        }
        if (ui instanceof MessageBodyUi.File) {
            buf.putInt(5);
            FfiConverterTypeAttachmentUi.INSTANCE.write(((MessageBodyUi.File) ui).getAttachment(), buf);
            FfiConverterOptionalString.INSTANCE.write(((MessageBodyUi.File) ui).getCaption(), buf);
            return;
        }
        // System and Unsupported do not return early; the if-else chain alone keeps later branches
        // from also writing.
        if (ui instanceof MessageBodyUi.System) {
            buf.putInt(6);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((MessageBodyUi.System) ui).getSystemKind(), buf);
        } else {
            if (ui instanceof MessageBodyUi.Recalled) {
                buf.putInt(7);
                FfiConverterString.INSTANCE.write(((MessageBodyUi.Recalled) ui).getByUserId(), buf);
                FfiConverterULong.INSTANCE.write_4PLdz1A(((MessageBodyUi.Recalled) ui).getAtMs(), buf);
                return;
            }
            if (ui instanceof MessageBodyUi.Unsupported) {
                buf.putInt(8);
                FfiConverterULong.INSTANCE.write_4PLdz1A(((MessageBodyUi.Unsupported) ui).getKind(), buf);
            } else {
                // A subtype not listed above reaches this call with nothing written to buf.
                Assertions.noWhenBranchMatched();
            }
        }
    }
}
