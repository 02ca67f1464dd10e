package uniffi.minotia_client_sdk

/**
 * The video settings requested for the monitor.
 */
data class MonitorVideoUi (
    var step: MonitorVideoStepUi, 
    var width: kotlin.UShort, 
    var height: kotlin.UShort, 
    var fps: kotlin.UByte, 
    /** Bits/second. */
    var bitrateBps: kotlin.UInt, 
    /** Milliseconds. */
    var keyframeIntervalMs: kotlin.UInt
) {
    /**
     * The fields are unsigned, so width and height top out at 65535 and fps at 255.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    companion object
}
