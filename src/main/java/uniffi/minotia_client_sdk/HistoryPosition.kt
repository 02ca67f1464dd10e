package uniffi.minotia_client_sdk

/**
 * Both times are ULong, so totalMs minus elapsedMs wraps to a huge value rather than going
 * negative.
 */
data class HistoryPosition (
    var `id`: kotlin.String, 
    var `elapsedMs`: kotlin.ULong, 
    var `totalMs`: kotlin.ULong, 
    var `paused`: kotlin.Boolean
) {
    companion object
}
