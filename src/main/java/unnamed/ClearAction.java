/*
 * Enumerates six actions, IGNORE through CLEAR, with no fields or behaviour.
 */
package unnamed;

public enum ClearAction {
    IGNORE,
    REFUSE,
    RAISE,
    CANCEL,
    CLEAR_HOLD,
    CLEAR
}
