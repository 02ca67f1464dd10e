/*
 * Models a history filter as a closed set of three cases: all entries, one contact matched by
 * string id, or one talkgroup matched by unsigned id.
 */
package uniffi.minotia_client_sdk

sealed class HistoryFilterUi {
    
    object All : HistoryFilterUi() {
    }
    
    data class Contact(
        val `id`: kotlin.String
    ) : HistoryFilterUi() {
        companion object
    }
    
    data class Talkgroup(
        @get:JvmName("getTalkgroupId_s_VKNKU") val `talkgroupId`: kotlin.ULong
    ) : HistoryFilterUi() {
        /**
         * Reinterprets a signed Long as ULong, so negative values become very large ids, and
         * ignores the marker.
         */
        constructor(talkgroupId: Long, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong())
        companion object
    }
    
    companion object
}
