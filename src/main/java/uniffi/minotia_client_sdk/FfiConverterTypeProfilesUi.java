package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ProfilesUi as its 2 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeProfilesUi implements FfiConverterRustBuffer<ProfilesUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProfilesUi INSTANCE = new FfiConverterTypeProfilesUi();

    private FfiConverterTypeProfilesUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ProfilesUi value) {
        return FfiConverterSequenceTypeProfileUi.INSTANCE.allocationSize_I7RO_PI(value.getProfiles())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getActiveMembership());
    }

    @Override
    public void write(ProfilesUi value, ByteBuffer buf) {
        FfiConverterSequenceTypeProfileUi.INSTANCE.write(value.getProfiles(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getActiveMembership(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public ProfilesUi read(ByteBuffer buf) {
        return new ProfilesUi(
                FfiConverterSequenceTypeProfileUi.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }
}
