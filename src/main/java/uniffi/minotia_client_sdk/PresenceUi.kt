package uniffi.minotia_client_sdk

/** The answer to a presence query, as the UI needs it. */
data class PresenceUi (
    /**
     * Which query this answers.
     */
    @get:JvmName("getQueryId_s_VKNKU") var queryId: kotlin.ULong, 
    var online: List<String>, 
    @get:JvmName("getAtMs_s_VKNKU") var atMs: kotlin.ULong
) {
    constructor(queryId: Long, online: List<String>, atMs: Long, marker: unnamed.DefaultConstructorMarker?) : this(queryId.toULong(), online, atMs.toULong())
    
    /**
     * Empty hook so extensions can be called as PresenceUi.name(...).
     */
    companion object
}
