/*
 * Five outcome constants that carry no data beyond their names and ordinals.
 */
package unnamed;

public enum NumberEntryResult {
    DONE,
    NEEDS_NUMBER,
    REFUSED,
    NOT_ON_YOUR_CHANNELS,
    NOT_A_NUMBER,
}
