/*
 * Converts DutyRefusalUi to and from a 4-byte int tag. Tags 1 to 3 are the data-less NotAllowed,
 * EmergencyActive and Unavailable cases. Tag 4 is Other, followed by its ULong code. Reading
 * returns the shared INSTANCE objects for the first three tags, so decoded values are those very
 * objects, and builds a new Other for tag 4.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeDutyRefusalUi implements FfiConverterRustBuffer<DutyRefusalUi> {
    public static final int $stable = 0;
    /**
     * The single shared converter; the constructor is private.
     */
    public static final FfiConverterTypeDutyRefusalUi INSTANCE = new FfiConverterTypeDutyRefusalUi();

    private FfiConverterTypeDutyRefusalUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DutyRefusalUi value) {
        value.getClass();
        // The three data-less cases take only the tag's 4 bytes.
        if ((value instanceof DutyRefusalUi.NotAllowed) || (value instanceof DutyRefusalUi.EmergencyActive) || (value instanceof DutyRefusalUi.Unavailable)) {
            return 4L;
        }
        if (value instanceof DutyRefusalUi.Other) {
            // Other is the only variant with a payload: 4 tag bytes plus whatever
            // FfiConverterULong reports for the code.
            return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((DutyRefusalUi.Other) value).getCode_s_VKNKU()) + 4;
        }
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public DutyRefusalUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DutyRefusalUi read(ByteBuffer buf) {
        buf.getClass();
        // The tag picks the case; only case 4 reads further bytes.
        switch (buf.getInt()) {
            case 1:
                return DutyRefusalUi.NotAllowed.INSTANCE;
            case 2:
                return DutyRefusalUi.EmergencyActive.INSTANCE;
            case 3:
                return DutyRefusalUi.Unavailable.INSTANCE;
            case 4:
                // The code is read immediately after the tag. The second constructor argument is
                // null and consumes nothing from the buffer.
                return new DutyRefusalUi.Other(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
            default:
                // Any tag outside 1 to 4 ends here.
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(DutyRefusalUi value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        if (value instanceof DutyRefusalUi.NotAllowed) {
            buf.putInt(1);
            return;
        }
        if (value instanceof DutyRefusalUi.EmergencyActive) {
            buf.putInt(2);
        } else if (value instanceof DutyRefusalUi.Unavailable) {
            buf.putInt(3);
        } else if (value instanceof DutyRefusalUi.Other) {
            buf.putInt(4);
            // The code follows the tag, matching the read order in case 4.
            FfiConverterULong.INSTANCE.write_4PLdz1A(((DutyRefusalUi.Other) value).getCode_s_VKNKU(), buf);
        } else {
            Assertions.noWhenBranchMatched();
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DutyRefusalUi dutyRefusalUi) {
        // Forwards to the interface default; only the tag layout lives in this class.
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(dutyRefusalUi);
    }

    @Override
    public DutyRefusalUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DutyRefusalUi dutyRefusalUi) {
        return FfiConverterRustBuffer.super.lower(dutyRefusalUi);
    }
}
