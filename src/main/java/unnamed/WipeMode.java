package unnamed;

/**
 * How a sign-out treats the stored messages: WIPE always deletes them (a forced sign-out), while
 * CORE_POLICY leaves the choice to the core's messagingSignedOut. RadioActions.signOut switches on
 * the ordinal.
 */
public enum WipeMode {
    WIPE,
    CORE_POLICY
}
