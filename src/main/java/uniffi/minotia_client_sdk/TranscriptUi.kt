package uniffi.minotia_client_sdk

/**
 * A transcript for display: the decoded `text`, its words, and an
 * optional `cause`.
 */
data class TranscriptUi(
    @get:JvmName("getRequestId_s_VKNKU") var requestId: ULong,
    var text: String?,
    var words: List<WordUi>,
    var cause: TranscriptCauseUi?
) {
    constructor(requestId: Long, text: String?, words: List<WordUi>, cause: TranscriptCauseUi?, marker: unnamed.DefaultConstructorMarker?) : this(requestId.toULong(), text, words, cause)
    /**
     * The empty companion object lets other code declare extensions on TranscriptUi.Companion.
     */
    companion object
}
