/*
 * Holds one of the user's own devices for display: its identity, whether it is online, battery and
 * signal readings, an optional location fix with its accuracy and time, the app version, and
 * whether it is the current device. Most fields are nullable, so any of these readings may be
 * absent.
 */
package uniffi.minotia_client_sdk

/** One of the subscriber's own devices, as handed to the UI. */
data class OwnDeviceUi (
    var deviceId: String, 
    var name: String, 
    var kind: OwnDeviceKindUi, 
    var online: kotlin.Boolean, 
    @get:JvmName("getLastSeenMs_6VbMDqA") var lastSeenMs: unnamed.UnsignedLong?, 
    @get:JvmName("getBatteryPct_7PGSa80") var batteryPct: unnamed.UnsignedByte?, 
    var charging: kotlin.Boolean?, 
    var signalDbm: kotlin.Short?, 
    var lat: kotlin.Double?, 
    var lon: kotlin.Double?, 
    @get:JvmName("getAccuracyM_0hXNFcg") var accuracyM: unnamed.OptionalUInt?, 
    @get:JvmName("getFixAtMs_6VbMDqA") var fixAtMs: unnamed.UnsignedLong?, 
    var appVersion: String?, 
    var thisDevice: kotlin.Boolean
) {
    /**
     * Ignores the marker argument and passes the fourteen fields unchanged to the primary
     * constructor.
     */
    constructor(deviceId: String, name: String, kind: OwnDeviceKindUi, online: kotlin.Boolean, lastSeenMs: unnamed.UnsignedLong?, batteryPct: unnamed.UnsignedByte?, charging: kotlin.Boolean?, signalDbm: kotlin.Short?, lat: kotlin.Double?, lon: kotlin.Double?, accuracyM: unnamed.OptionalUInt?, fixAtMs: unnamed.UnsignedLong?, appVersion: String?, thisDevice: kotlin.Boolean, marker: unnamed.DefaultConstructorMarker?) : this(deviceId, name, kind, online, lastSeenMs, batteryPct, charging, signalDbm, lat, lon, accuracyM, fixAtMs, appVersion, thisDevice)
    
    /**
     * An empty companion object, so extension functions can be declared on OwnDeviceUi.Companion.
     */
    companion object
}
