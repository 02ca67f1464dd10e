package uniffi.minotia_client_sdk

/** The answer to a presence query, as the UI needs it. */
data class PresenceUi (
    /**
     * Which query this answers.
     */
    var queryId: kotlin.ULong, 
    var online: List<String>, 
    var atMs: kotlin.ULong
) {
    
    /**
     * Empty hook so extensions can be called as PresenceUi.name(...).
     */
    companion object
}
