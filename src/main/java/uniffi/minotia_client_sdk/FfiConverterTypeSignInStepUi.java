/*
 * Serializes the four SignInStepUi variants to and from a ByteBuffer. Each value is a 4-byte tag
 * (1 ChooseEnrollment, 2 ChooseProfile, 3 PhoneLimit, 4 SwitchRefused) followed by its fields, and
 * each field is encoded by the shared singleton converter for its type. allocationSize_I7RO_PI,
 * write and read walk the same variants and fields in the same order. That keeps a buffer sized by
 * the first big enough for write, and lets read consume exactly what write produced.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeSignInStepUi implements FfiConverterRustBuffer<SignInStepUi> {
    public static final int $stable = 0;

    public static final FfiConverterTypeSignInStepUi INSTANCE = new FfiConverterTypeSignInStepUi();

    private FfiConverterTypeSignInStepUi() {
    }

    /**
     * Sums 4 bytes for the tag and the size each field's converter reports. For example, a
     * ChooseProfile costs 4 plus the size of its profile list, and a ChooseEnrollment adds the
     * phone list, the optional limit and the boolean to the same 4.
     */
    @Override
    public long allocationSize_I7RO_PI(SignInStepUi signInStepUi) {
        if (signInStepUi instanceof SignInStepUi.ChooseEnrollment) {
            SignInStepUi.ChooseEnrollment choosEnrollment = (SignInStepUi.ChooseEnrollment) signInStepUi;
            return 4L + FfiConverterSequenceTypePhoneUi.INSTANCE.allocationSize_I7RO_PI(choosEnrollment.getPhones()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(choosEnrollment.getPhoneLimit_0hXNFcg()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(choosEnrollment.getAtLimit());
        } else if (signInStepUi instanceof SignInStepUi.ChooseProfile) {
            SignInStepUi.ChooseProfile choosProfile = (SignInStepUi.ChooseProfile) signInStepUi;
            return 4L + FfiConverterSequenceTypeProfileUi.INSTANCE.allocationSize_I7RO_PI(choosProfile.getProfiles());
        } else if (signInStepUi instanceof SignInStepUi.PhoneLimit) {
            SignInStepUi.PhoneLimit phoneLimit = (SignInStepUi.PhoneLimit) signInStepUi;
            return 4L + FfiConverterSequenceTypePhoneUi.INSTANCE.allocationSize_I7RO_PI(phoneLimit.getPhones()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(phoneLimit.getPhoneLimit_0hXNFcg());
        } else if (signInStepUi instanceof SignInStepUi.SwitchRefused) {
            SignInStepUi.SwitchRefused switchRefused = (SignInStepUi.SwitchRefused) signInStepUi;
            return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(switchRefused.getMembershipId());
        }
        // Reached for any value matching none of the four variants, including null, because
        // instanceof is false for null; 0 is returned only if the assertion call returns.
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    /**
     * Each tag here must equal the case number read matches, and the fields must go in the order
     * read takes them, or their bytes would decode into the wrong fields.
     */
    @Override
    public void write(SignInStepUi signInStepUi, ByteBuffer buf) {
        if (signInStepUi instanceof SignInStepUi.ChooseEnrollment) {
            SignInStepUi.ChooseEnrollment choosEnrollment = (SignInStepUi.ChooseEnrollment) signInStepUi;
            buf.putInt(1);
            FfiConverterSequenceTypePhoneUi.INSTANCE.write(choosEnrollment.getPhones(), buf);
            FfiConverterOptionalUInt.INSTANCE.write(choosEnrollment.getPhoneLimit_0hXNFcg(), buf);
            FfiConverterBoolean.INSTANCE.write(choosEnrollment.getAtLimit(), buf);
        } else if (signInStepUi instanceof SignInStepUi.ChooseProfile) {
            SignInStepUi.ChooseProfile choosProfile = (SignInStepUi.ChooseProfile) signInStepUi;
            buf.putInt(2);
            FfiConverterSequenceTypeProfileUi.INSTANCE.write(choosProfile.getProfiles(), buf);
        } else if (signInStepUi instanceof SignInStepUi.PhoneLimit) {
            SignInStepUi.PhoneLimit phoneLimit = (SignInStepUi.PhoneLimit) signInStepUi;
            buf.putInt(3);
            FfiConverterSequenceTypePhoneUi.INSTANCE.write(phoneLimit.getPhones(), buf);
            FfiConverterOptionalUInt.INSTANCE.write(phoneLimit.getPhoneLimit_0hXNFcg(), buf);
        } else if (signInStepUi instanceof SignInStepUi.SwitchRefused) {
            SignInStepUi.SwitchRefused switchRefused = (SignInStepUi.SwitchRefused) signInStepUi;
            buf.putInt(4);
            FfiConverterString.INSTANCE.write(switchRefused.getMembershipId(), buf);
        } else {
            Assertions.noWhenBranchMatched();
        }
    }

    @Override
    public SignInStepUi read(ByteBuffer buf) {
        // The 4-byte tag is read first, then the variant's fields. Java evaluates constructor
        // arguments left to right, so case 1 takes the phones, the limit and the boolean in the
        // order write put them.
        switch (buf.getInt()) {
            case 1: {
                return new SignInStepUi.ChooseEnrollment(FfiConverterSequenceTypePhoneUi.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
            }
            case 2: {
                return new SignInStepUi.ChooseProfile(FfiConverterSequenceTypeProfileUi.INSTANCE.read(buf));
            }
            case 3: {
                return new SignInStepUi.PhoneLimit(FfiConverterSequenceTypePhoneUi.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), null);
            }
            case 4: {
                return new SignInStepUi.SwitchRefused(FfiConverterString.INSTANCE.read(buf));
            }
            // A tag outside 1 to 4, such as 0 or 5, did not come from write and is reported
            // through Assertions.fail.
            default: {
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
            }
        }
    }

    /**
     * This method and the three after it forward unchanged to the FfiConverterRustBuffer interface
     * defaults.
     */
    @Override
    public RustBuffer.ByValue lower(SignInStepUi value_) {
        return FfiConverterRustBuffer.super.lower(value_);
    }

    @Override
    public SignInStepUi lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SignInStepUi value_) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value_);
    }

    @Override
    public SignInStepUi liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
}
