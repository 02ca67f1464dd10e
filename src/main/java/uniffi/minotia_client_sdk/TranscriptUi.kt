package uniffi.minotia_client_sdk

/**
 * A transcript for display: the decoded `text`, its words, and an
 * optional `cause`.
 */
data class TranscriptUi(
    var requestId: ULong,
    var text: String?,
    var words: List<WordUi>,
    var cause: TranscriptCauseUi?
) {
    /**
     * The empty companion object lets other code declare extensions on TranscriptUi.Companion.
     */
    companion object
}
