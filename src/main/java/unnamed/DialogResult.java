package unnamed;

/**
 * What the Siyata console reported: a menu or dialog key, a dismissed message, or text from the
 * device keyboard. SiyataScreenController switches on the ordinal, so the order is part of that
 * code.
 */
public enum DialogResult {
    MENU,
    DISMISSED,
    INPUT
}
