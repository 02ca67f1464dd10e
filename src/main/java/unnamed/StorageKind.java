package unnamed;

/**
 * What an app file is, for the storage quota (CacheFileClassifier). Eviction takes TEMP files
 * first, then LOG segments, then unpinned OUTBOX clips; MAP data is never deleted. The storage
 * walk reads LOG (ordinal 1) and OUTBOX (ordinal 2) names by ordinal, so the order is fixed.
 */
public enum StorageKind {
    TEMP,
    LOG,
    OUTBOX,
    MAP,
    OTHER
}
