/*
 * Encodes DutyException, an error type whose five variants carry no data, as a single 4-byte int
 * tag from 1 to 5. The tags are NotOffered, NotAllowed, EmergencyActive, OnDutyTimePassed and
 * OnDutyTimeTooFar in that order. Reading builds a new exception of the matching variant. read and
 * write share the numbering, so changing it in only one of them breaks round-tripping.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeDutyError implements FfiConverterRustBuffer<DutyException> {
    public static final int $stable = 0;
    /**
     * The single shared converter, reachable only through this field.
     */
    public static final FfiConverterTypeDutyError INSTANCE = new FfiConverterTypeDutyError();

    private FfiConverterTypeDutyError() {
    }

    @Override
    public long allocationSize_I7RO_PI(DutyException value) {
        value.getClass();
        // No variant has fields, so every recognised value takes exactly the 4 bytes of its tag.
        if ((value instanceof DutyException.NotOffered) || (value instanceof DutyException.NotAllowed) || (value instanceof DutyException.EmergencyActive) || (value instanceof DutyException.OnDutyTimePassed) || (value instanceof DutyException.OnDutyTimeTooFar)) {
            return 4L;
        }
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public DutyException liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DutyException read(ByteBuffer buf) {
        buf.getClass();
        // Each case builds a new exception object, so identity is not kept across a write and
        // read.
        switch (buf.getInt()) {
            case 1:
                return new DutyException.NotOffered();
            case 2:
                return new DutyException.NotAllowed();
            case 3:
                return new DutyException.EmergencyActive();
            case 4:
                return new DutyException.OnDutyTimePassed();
            case 5:
                return new DutyException.OnDutyTimeTooFar();
            // Tag 0, negative values and anything above 5 fall through to here.
            default:
                Assertions.fail("invalid error enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(DutyException value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The early returns and the else-if chain behave the same way; each branch writes one tag
        // and nothing else.
        if (value instanceof DutyException.NotOffered) {
            buf.putInt(1);
            return;
        }
        if (value instanceof DutyException.NotAllowed) {
            buf.putInt(2);
            return;
        }
        if (value instanceof DutyException.EmergencyActive) {
            buf.putInt(3);
        } else if (value instanceof DutyException.OnDutyTimePassed) {
            buf.putInt(4);
        } else if (value instanceof DutyException.OnDutyTimeTooFar) {
            buf.putInt(5);
        } else {
            Assertions.noWhenBranchMatched();
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DutyException dutyException) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(dutyException);
    }

    @Override
    public DutyException lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DutyException dutyException) {
        return FfiConverterRustBuffer.super.lower(dutyException);
    }
}
