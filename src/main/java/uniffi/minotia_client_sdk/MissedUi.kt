package uniffi.minotia_client_sdk

/**
 * A missed or past transmission. `clip` marks a completed transmission; `play` is its
 * play state.
 */
data class MissedUi (
    var `transmissionId`: kotlin.String, 
    @get:JvmName("getTalkgroupId_s_VKNKU") var `talkgroupId`: kotlin.ULong, 
    @get:JvmName("getUserId_s_VKNKU") var `userId`: kotlin.ULong, 
    /** Alias of the talker. */
    var `alias`: kotlin.String, 
    /** Start time in milliseconds. */
    @get:JvmName("getStartedAtMs_s_VKNKU") var `startedAtMs`: kotlin.ULong, 
    /** Duration in milliseconds. */
    @get:JvmName("getDurationMs_s_VKNKU") var `durationMs`: kotlin.ULong, 
    var `emergency`: kotlin.Boolean, 
    /** Clip available. */
    var `clip`: kotlin.Boolean, 
    /** The transmission was directed to this user. */
    var `toMe`: kotlin.Boolean, 
    /** Play state. */
    var `play`: MissedPlayUi, 
    /** User id of the talker. */
    var `talkerId`: kotlin.String? = null, 
    /** Flags a dispatch-priority transmission; defaults off. */
    var `dispatch`: kotlin.Boolean = false
) {
    constructor(transmissionId: kotlin.String, talkgroupId: Long, userId: Long, alias: kotlin.String, startedAtMs: Long, durationMs: Long, emergency: kotlin.Boolean, clip: kotlin.Boolean, toMe: kotlin.Boolean, play: MissedPlayUi, talkerId: kotlin.String?, dispatch: kotlin.Boolean, marker: unnamed.DefaultConstructorMarker?) : this(transmissionId, talkgroupId.toULong(), userId.toULong(), alias, startedAtMs.toULong(), durationMs.toULong(), emergency, clip, toMe, play, talkerId, dispatch)
    /**
     * The empty companion lets extension functions be called on the type name. Only talkerId and
     * dispatch have defaults, so constructor calls may leave those two out.
     */
    companion object
}
