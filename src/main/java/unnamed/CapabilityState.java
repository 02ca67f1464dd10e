package unnamed;

/**
 * What the link-split probe learnt about this build: whether voice can go over cellular while
 * Wi-Fi carries the rest. Saved by name under the build fingerprint (RadioPrefs.setLinkSplitState).
 */
public enum CapabilityState {
    UNKNOWN,
    CAPABLE,
    UNABLE;

    public static final EnumEntries entries = ArrayUtils2.enumEntries(values());
}
