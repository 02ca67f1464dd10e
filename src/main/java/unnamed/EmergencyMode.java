package unnamed;

/**
 * The emergency as the main screen shows it; MainActivity.getEmergencyMode picks one in its
 * order of precedence.
 */
public enum EmergencyMode {
    NONE,
    /** The profile only marks an emergency: a mark in the status line, no SOS texts. */
    MARK,
    /** An SOS key press is counting down before it is sent. */
    COUNTDOWN,
    /** Dispatch has acknowledged the own emergency. */
    ACKED,
    /** The own emergency is on. */
    ACTIVE,
    /** Waiting for the user to confirm the clear. */
    CLEAR_PROMPT
}
