package uniffi.minotia_client_sdk

/**
 * The video settings requested for the monitor.
 */
data class MonitorVideoUi (
    var step: MonitorVideoStepUi, 
    @get:JvmName("getWidth_Mh2AYeg") var width: kotlin.UShort, 
    @get:JvmName("getHeight_Mh2AYeg") var height: kotlin.UShort, 
    @get:JvmName("getFps_w2LRezQ") var fps: kotlin.UByte, 
    /** Bits/second. */
    @get:JvmName("getBitrateBps_pVg5ArA") var bitrateBps: kotlin.UInt, 
    /** Milliseconds. */
    @get:JvmName("getKeyframeIntervalMs_pVg5ArA") var keyframeIntervalMs: kotlin.UInt
) {
    constructor(step: MonitorVideoStepUi, width: Short, height: Short, fps: Byte, bitrateBps: Int, keyframeIntervalMs: Int, marker: unnamed.DefaultConstructorMarker?) : this(step, width.toUShort(), height.toUShort(), fps.toUByte(), bitrateBps.toUInt(), keyframeIntervalMs.toUInt())
    /**
     * The fields are unsigned, so width and height top out at 65535 and fps at 255.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    companion object
}
