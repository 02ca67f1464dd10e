/*
 * Four plain constants with no fields or behavior of their own.
 */
package unnamed;

public enum LogMenuState {

    NONE,

    OPEN_LIST,

    SELECT,

    DISMISS
}
