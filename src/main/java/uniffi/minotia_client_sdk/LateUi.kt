package uniffi.minotia_client_sdk

/**
 * Late entry into a call already under way.
 */
data class LateUi (
    /** Milliseconds since the late entry. */
    var ageMs: kotlin.ULong, 
    /** UTC epoch milliseconds of the late entry. */
    var startedAtMs: kotlin.ULong
) {
    /**
     * The empty companion lets callers declare extension functions on LateUi.
     */
    companion object
}
