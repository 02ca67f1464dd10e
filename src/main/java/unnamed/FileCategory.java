/*
 * Names five categories of stored files: temporary, log, outbox, map and other.
 */
package unnamed;

public enum FileCategory {
    TEMP,
    LOG,
    OUTBOX,
    MAP,
    OTHER,
}
