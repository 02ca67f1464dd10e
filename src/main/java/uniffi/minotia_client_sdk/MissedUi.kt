package uniffi.minotia_client_sdk

/**
 * A missed or past transmission. `clip` marks a completed transmission; `play` is its
 * play state.
 */
data class MissedUi (
    var `transmissionId`: kotlin.String, 
    var `talkgroupId`: kotlin.ULong, 
    var `userId`: kotlin.ULong, 
    /** Alias of the talker. */
    var `alias`: kotlin.String, 
    /** Start time in milliseconds. */
    var `startedAtMs`: kotlin.ULong, 
    /** Duration in milliseconds. */
    var `durationMs`: kotlin.ULong, 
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
    /**
     * The empty companion lets extension functions be called on the type name. Only talkerId and
     * dispatch have defaults, so constructor calls may leave those two out.
     */
    companion object
}
