package unnamed;

/**
 * The top-level groups of the hybrid menu. HybridMenus switches on the ordinal, so the order here
 * is part of that code; it is also the order in which the groups are shown.
 */
public enum MenuKey {
    CHANNELS("ch"),
    SCAN("scan"),
    CALLS("calls"),
    REPLAY("replay"),
    ALERTS("alerts"),
    SETTINGS("settings");

    /** Id of the group's item; the ids of its leaves start with this and a colon. */
    public final String key;

    /** Every group, in declaration order. */
    public static final EnumEntries ALL = ArrayUtils2.enumEntries(values());

    MenuKey(String key) {
        this.key = key;
    }
}
