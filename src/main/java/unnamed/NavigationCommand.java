/*
 * Five navigation commands: move forward or back, select, dismiss and close.
 */
package unnamed;

public enum NavigationCommand {
    NEXT,
    PREVIOUS,
    SELECT,
    DISMISS,
    CLOSE
}
