package uniffi.minotia_client_sdk

/**
 * Current local history accounting and configured limits.
 */
data class HistoryUsageUi (
    /** Whether local voice recording/history is enabled. */
    var enabled: kotlin.Boolean, 
    /** Retention age limit in days. */
    var days: kotlin.UInt, 
    /** Number of retained recording entries. */
    var entries: kotlin.ULong, 
    /** Total recording bytes retained. */
    var bytes: kotlin.ULong, 
    /** UTC epoch milliseconds of the oldest recording, if any. */
    var oldestMs: kotlin.ULong?, 
    /** True while a recording is being written. */
    var writing: kotlin.Boolean, 
    /** Recording-ring size in bytes, if any. */
    var ringBytes: kotlin.ULong?
) {
    /**
     * Equality spans all seven fields, so snapshots that differ only in writing compare unequal;
     * the empty companion hosts extension functions.
     */
    companion object
}
