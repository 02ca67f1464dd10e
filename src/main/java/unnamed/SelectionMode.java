/*
 * Four selection modes as plain constants in fixed declaration order.
 */
package unnamed;

public enum SelectionMode {
    KEYS,
    CHOOSE,
    CHANNEL,
    CONTACT
}
