package unnamed;

/** Which auth path signs in. */
public enum AuthMode {
    /**
     * Declaration order fixes ordinal() values.
     */
    TERMINAL,
    ACCOUNT,
    KEY_ONLY,
    TOKEN,
    NONE
}
