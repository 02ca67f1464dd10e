package uniffi.minotia_client_sdk

/**
 * Equality covers all four fields, including the nested video settings; two requests without video
 * match only when both are null.
 */
data class MonitorStartUi (
    /** Audio the user wants in the monitor. */
    var audio: kotlin.Boolean, 
    /** Camera to use for the monitor. */
    var camera: MonitorCameraUi, 
    /** Covert monitor. */
    var covert: kotlin.Boolean, 
    /** Video request; `null` when no video is requested. */
    var video: MonitorVideoUi?
) {
    @Suppress("UNNECESSARY_SAFE_CALL")
    companion object
}
