package uniffi.minotia_client_sdk

/**
 * Altitude, speed and heading default to null, so callers can omit them.
 */
data class MessageLocationUi(
    var latE7: kotlin.Int, 
    var lonE7: kotlin.Int, 
    var accuracyM: kotlin.UInt, 
    var fixAtMs: kotlin.ULong, 
    var source: LocationSourceUi, 
    var altitudeM: kotlin.Int? = null, 
    var speedCmps: kotlin.UInt? = null, 
    var headingDeg: kotlin.UShort? = null
) {
    companion object
}
