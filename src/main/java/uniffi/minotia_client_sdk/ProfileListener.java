package uniffi.minotia_client_sdk;

/**
 * Sign-in steps and the profile list.
 * Methods are in vtable order.
 */
public interface ProfileListener {
    /**
     * The argument may be null.
     */
    void onSignInStep(SignInStepUi step);

    void onProfiles(ProfilesUi profiles);
}
