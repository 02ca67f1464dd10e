package unnamed;

/**
 * The identity one sign-in uses, built by TaskRunner2 from the provisioning files and prefs and
 * applied by RadioStateApplier.
 */
public final class LoginRequest {
    /** Core settings of the sign-in, null in mode NONE. */
    public final CoreLogin login;
    public final AuthMode mode;
    /** Tail of the IMEI for a terminal login, shown as the device label; else null. */
    public final String label;
    /** Stamp of the provisioning files the sign-in read; a later differing stamp reloads. */
    public final String reload;
    /** Sealed enrollment token of a TOKEN sign-in, else null. */
    public final String message;
    /** Comma-joined server hosts of the sign-in. */
    public final String endpoint;

    public LoginRequest(CoreLogin login, AuthMode mode, String label, String reload, String message, String endpoint) {
        this.login = login;
        this.mode = mode;
        this.label = label;
        this.reload = reload;
        this.message = message;
        this.endpoint = endpoint;
    }
}
