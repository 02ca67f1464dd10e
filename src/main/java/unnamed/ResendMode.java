/*
 * Four resend modes: plain, count catch-up, own resending, talker resending.
 */
package unnamed;

public enum ResendMode {
    PLAIN,
    CATCHING_UP_COUNT,
    OWN_RESENDING,
    TALKER_RESENDING;

    ResendMode() {
    }
}
