package unnamed;

import uniffi.minotia_client_sdk.RadioSettings;

/** Core settings of one sign-in, as Provisioning built them. */
public final class CoreLogin {
    public final RadioSettings settings;

    public CoreLogin(RadioSettings settings) {
        this.settings = settings;
    }
}
