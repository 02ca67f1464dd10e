/*
 * Holds one download's state: a request id, an optional url and an optional cause.
 */
package uniffi.minotia_client_sdk

/**
 * An async download progress/completion, identified by `request_id`.
 */
data class DownloadUi(
    @get:JvmName("getRequestId_s_VKNKU") var `requestId`: kotlin.ULong,
    var `url`: kotlin.String?,
    var `cause`: TranscriptCauseUi?
) {
    /**
     * Converts with toULong, which keeps the bits, so -1 becomes ULong.MAX_VALUE; the marker is
     * ignored.
     */
    constructor(requestId: Long, url: kotlin.String?, cause: TranscriptCauseUi?, marker: unnamed.DefaultConstructorMarker?) : this(requestId.toULong(), url, cause)
    companion object
}
