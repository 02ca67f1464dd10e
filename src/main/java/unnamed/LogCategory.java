package unnamed;

/**
 * What a write is for, when it asks the storage quota for room (StorageQuota.reserveSpace).
 * reserveSpace picks the free-space rule by ordinal: EMERGENCY and PREFS need only the bytes
 * themselves, OUTBOX and LOG must leave the margin, UPDATE needs the margin and twice its size.
 * Rejections are counted per ordinal (DiskCache.countersByType).
 */
public enum LogCategory {
    EMERGENCY,
    PREFS,
    OUTBOX,
    LOG,
    UPDATE;

    public static final EnumEntries entries = ArrayUtils2.enumEntries(values());
}
