package unnamed;

/** Status severity levels. */
public enum StatusLevel {
    /**
     * Declaration order sets ordinal and compareTo order, from OK up to ERROR.
     */
    OK,
    BUSY,
    WARN,
    ERROR,
}
