package uniffi.minotia_client_sdk

/** One of the subscriber's own devices, as handed to the UI. */
data class OwnDeviceUi (
    var deviceId: String, 
    var name: String, 
    var kind: OwnDeviceKindUi, 
    var online: kotlin.Boolean, 
    var lastSeenMs: kotlin.ULong?, 
    var batteryPct: kotlin.UByte?, 
    var charging: kotlin.Boolean?, 
    var signalDbm: kotlin.Short?, 
    var lat: kotlin.Double?, 
    var lon: kotlin.Double?, 
    var accuracyM: kotlin.UInt?, 
    var fixAtMs: kotlin.ULong?, 
    var appVersion: String?, 
    var thisDevice: kotlin.Boolean
) {
    
    /**
     * Left empty so extensions declared on OwnDeviceUi.Companion can be called as
     * OwnDeviceUi.name(...), with no instance needed.
     */
    companion object
}
