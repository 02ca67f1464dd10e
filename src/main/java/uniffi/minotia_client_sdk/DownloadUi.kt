package uniffi.minotia_client_sdk

/**
 * An async download progress/completion, identified by `request_id`.
 */
data class DownloadUi(
    var `requestId`: kotlin.ULong,
    var `url`: kotlin.String?,
    var `cause`: TranscriptCauseUi?
) {
    /**
     * Kept so extension functions can be declared on DownloadUi.Companion.
     */
    companion object
}
