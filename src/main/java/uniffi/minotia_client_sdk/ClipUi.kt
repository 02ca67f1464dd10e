package uniffi.minotia_client_sdk

/**
 * One stored voice clip waiting to be sent, or sent, with its send status.
 */
data class ClipUi(
    var transmissionId: kotlin.String,
    @get:JvmName("getTalkgroupId_s_VKNKU") var talkgroupId: kotlin.ULong,
    /** When the clip was recorded, in epoch milliseconds. */
    @get:JvmName("getCapturedAtMs_s_VKNKU") var capturedAtMs: kotlin.ULong,
    @get:JvmName("getDurationMs_s_VKNKU") var durationMs: kotlin.ULong,
    var status: ClipStatusUi,
    /** The clip goes up before it is played out to the talkgroup. */
    var uploadFirst: kotlin.Boolean,
    var emergency: kotlin.Boolean
) {
    constructor(transmissionId: kotlin.String, talkgroupId: Long, capturedAtMs: Long, durationMs: Long, status: ClipStatusUi, uploadFirst: kotlin.Boolean, emergency: kotlin.Boolean, marker: unnamed.DefaultConstructorMarker?) : this(transmissionId, talkgroupId.toULong(), capturedAtMs.toULong(), durationMs.toULong(), status, uploadFirst, emergency)
    /**
     * Empty, but it lets extension functions be declared on ClipUi.Companion.
     */
    companion object
}
