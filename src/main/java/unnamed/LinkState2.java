/*
 * Fixed set of four link states, with ordinals 0 to 3 in declaration order.
 */
package unnamed;

public enum LinkState2 {
    LOST,
    RESTARTING,
    RESTORED,
    NOT_LINKED;

}
