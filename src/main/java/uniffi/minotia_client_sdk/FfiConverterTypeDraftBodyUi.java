/*
 * Serializes the DraftBodyUi variants as a 4-byte int tag followed by that variant's fields. Tag 1
 * is Text with a string and tag 2 is Status with a status id string. Tag 3 is Location with a
 * MessageLocationUi. Tag 4 is EmergencyAlert with an EmergencyKindUi, then an optional emergency
 * id, optional text and optional location. Nested values go to their own converters, so the layout
 * is built from theirs. A value round-trips only while allocationSize_I7RO_PI, read and write keep
 * the same tags and field order.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeDraftBodyUi implements FfiConverterRustBuffer<DraftBodyUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDraftBodyUi INSTANCE = new FfiConverterTypeDraftBodyUi();

    private FfiConverterTypeDraftBodyUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DraftBodyUi value) {
        // Null guard: a null draft throws before any branch is tried.
        value.getClass();
        if (value instanceof DraftBodyUi.Text) {
            // Each branch is 4 tag bytes plus the payload size from the field converters; for
            // Text, that is the encoded text length plus 4.
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DraftBodyUi.Text) value).getText()) + 4;
        }
        if (value instanceof DraftBodyUi.Status) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DraftBodyUi.Status) value).getStatusId()) + 4;
        }
        if (value instanceof DraftBodyUi.Location) {
            return FfiConverterTypeMessageLocationUi.INSTANCE.allocationSize_I7RO_PI(((DraftBodyUi.Location) value).getLocation()) + 4;
        }
        if (value instanceof DraftBodyUi.EmergencyAlert) {
            DraftBodyUi.EmergencyAlert emergencyAlert = (DraftBodyUi.EmergencyAlert) value;
            // Adds the tag, the kind and the three optional fields. The order of addition does not
            // matter, but the terms must cover exactly the fields write emits for this variant.
            return FfiConverterTypeEmergencyKindUi.INSTANCE.allocationSize_I7RO_PI(emergencyAlert.getKind()) + 4 + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(emergencyAlert.getEmergencyId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(emergencyAlert.getText()) + FfiConverterOptionalTypeMessageLocationUi.INSTANCE.allocationSize_I7RO_PI(emergencyAlert.getLocation());
        }
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public DraftBodyUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DraftBodyUi read(ByteBuffer buf) {
        buf.getClass();
        // The tag is read first, and the matching case decides which converters consume the rest
        // of the record.
        switch (buf.getInt()) {
            case 1:
                return new DraftBodyUi.Text(FfiConverterString.INSTANCE.read(buf));
            case 2:
                return new DraftBodyUi.Status(FfiConverterString.INSTANCE.read(buf));
            case 3:
                return new DraftBodyUi.Location(FfiConverterTypeMessageLocationUi.INSTANCE.read(buf));
            case 4:
                // Arguments are evaluated left to right, so kind, emergency id, text and location
                // are read in the same order write puts them.
                return new DraftBodyUi.EmergencyAlert(FfiConverterTypeEmergencyKindUi.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalTypeMessageLocationUi.INSTANCE.read(buf));
            default:
                // Tags 0, negative values and anything above 4 reach this default.
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(DraftBodyUi value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // These tag numbers must match the read cases one for one.
        if (value instanceof DraftBodyUi.Text) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((DraftBodyUi.Text) value).getText(), buf);
        } else if (value instanceof DraftBodyUi.Status) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((DraftBodyUi.Status) value).getStatusId(), buf);
        } else if (value instanceof DraftBodyUi.Location) {
            buf.putInt(3);
            FfiConverterTypeMessageLocationUi.INSTANCE.write(((DraftBodyUi.Location) value).getLocation(), buf);
        } else if (value instanceof DraftBodyUi.EmergencyAlert) {
            // The tag goes before the casted fields, so read can choose the EmergencyAlert case
            // before decoding them.
            buf.putInt(4);
            DraftBodyUi.EmergencyAlert emergencyAlert = (DraftBodyUi.EmergencyAlert) value;
            FfiConverterTypeEmergencyKindUi.INSTANCE.write(emergencyAlert.getKind(), buf);
            FfiConverterOptionalString.INSTANCE.write(emergencyAlert.getEmergencyId(), buf);
            FfiConverterOptionalString.INSTANCE.write(emergencyAlert.getText(), buf);
            FfiConverterOptionalTypeMessageLocationUi.INSTANCE.write(emergencyAlert.getLocation(), buf);
        } else {
            Assertions.noWhenBranchMatched();
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DraftBodyUi draftBodyUi) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(draftBodyUi);
    }

    @Override
    public DraftBodyUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DraftBodyUi draftBodyUi) {
        return FfiConverterRustBuffer.super.lower(draftBodyUi);
    }
}
