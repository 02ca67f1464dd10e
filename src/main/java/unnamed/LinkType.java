/*
 * Four link kinds; reordering these constants changes their ordinal values.
 */
package unnamed;

public enum LinkType {
    BROADBAND,
    RSM,
    RELAY_IN,
    RELAY_OUT
}
