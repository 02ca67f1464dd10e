package unnamed;

/**
 * What SatListActivity shows: the list, or the panel of a missed transmission that plays or waits.
 * The panel picks its text by ordinal (2 waits for live traffic, 3 for the link), so the order is
 * fixed.
 */
public enum SatListMode {
    LIST,
    PLAYING,
    WAITING_LIVE,
    WAITING_LINK
}
