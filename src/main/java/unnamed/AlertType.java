/*
 * Enumerates three alert kinds, ALERT, TICK and DECLARED, with no behavior.
 */
package unnamed;

public enum AlertType {
    ALERT,
    TICK,
    DECLARED
}
