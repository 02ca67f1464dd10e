package uniffi.minotia_client_sdk

/**
 * Current local history accounting and configured limits.
 */
data class HistoryUsageUi (
    /** Whether local voice recording/history is enabled. */
    var enabled: kotlin.Boolean, 
    /** Retention age limit in days. */
    @get:JvmName("getDays_pVg5ArA") var days: kotlin.UInt, 
    /** Number of retained recording entries. */
    @get:JvmName("getEntries_s_VKNKU") var entries: kotlin.ULong, 
    /** Total recording bytes retained. */
    @get:JvmName("getBytes_s_VKNKU") var bytes: kotlin.ULong, 
    /** UTC epoch milliseconds of the oldest recording, if any. */
    @get:JvmName("getOldestMs_6VbMDqA") var oldestMs: unnamed.UnsignedLong?, 
    /** True while a recording is being written. */
    var writing: kotlin.Boolean, 
    /** Recording-ring size in bytes, if any. */
    @get:JvmName("getRingBytes_6VbMDqA") var ringBytes: unnamed.UnsignedLong?
) {
    constructor(enabled: kotlin.Boolean, days: Int, entries: Long, bytes: Long, oldestMs: unnamed.UnsignedLong?, writing: kotlin.Boolean, ringBytes: unnamed.UnsignedLong?, marker: unnamed.DefaultConstructorMarker?) : this(enabled, days.toUInt(), entries.toULong(), bytes.toULong(), oldestMs, writing, ringBytes)
    /**
     * Equality spans all seven fields, so snapshots that differ only in writing compare unequal;
     * the empty companion hosts extension functions.
     */
    companion object
}
