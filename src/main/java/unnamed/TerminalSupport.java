package unnamed;

/**
 * Whether this device takes the server's terminal settings (lock, reason and device overrides).
 * Only the special handsets have them; elsewhere the terminal map is reported as not stored.
 */
public abstract class TerminalSupport {
    public static final boolean enabled = DeviceKeys.isSpecialModel;
}
