package unnamed;

/**
 * How a recent call came about. The call lists label the kinds by ordinal (out, in, missed,
 * call), so the order here is part of that code.
 */
public enum CallKind {
    /** We called. */
    PLACED,
    /** We were called and took it. */
    RECEIVED,
    /** We were called and never took it. */
    MISSED,
    /** Known only from the history of what was said, not from the call log. */
    CALL
}
