/*
 * Lists the two shortcut actions; their declared order fixes each ordinal.
 */
package unnamed;

public enum ShortcutAction {
    NUISANCE_DELETE,
    TOGGLE_SAT
}
