package uniffi.minotia_client_sdk

/**
 * Late entry into a call already under way.
 */
data class LateUi (
    /** Milliseconds since the late entry. */
    @get:JvmName("getAgeMs_s_VKNKU") var ageMs: kotlin.ULong, 
    /** UTC epoch milliseconds of the late entry. */
    @get:JvmName("getStartedAtMs_s_VKNKU") var startedAtMs: kotlin.ULong
) {
    constructor(ageMs: Long, startedAtMs: Long, marker: unnamed.DefaultConstructorMarker?) : this(ageMs.toULong(), startedAtMs.toULong())
    /**
     * The empty companion lets callers declare extension functions on LateUi.
     */
    companion object
}
