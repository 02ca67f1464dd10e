package uniffi.minotia_client_sdk

/**
 * One decoded location fix as shown in the UI.
 */
data class LocationFixUi (
    /** Wall-clock time of the fix (UNIX ms). */
    @get:JvmName("getFixAtMs_s_VKNKU") var fixAtMs: kotlin.ULong, 
    /** Latitude, decimal degrees. */
    var lat: kotlin.Double, 
    /** Longitude, decimal degrees. */
    var lon: kotlin.Double, 
    /** Horizontal accuracy, metres. */
    var accuracyM: kotlin.Float, 
    /** Altitude, metres. `null` = unknown. */
    var altitudeM: kotlin.Double?, 
    /** Ground speed, m/s. `null` = unknown. */
    var speedMps: kotlin.Float?, 
    /** Heading (course over ground), degrees. `null` = unknown. */
    var headingDeg: kotlin.Float?, 
    /** Fix source. */
    @get:JvmName("getSource_w2LRezQ") var source: kotlin.UByte, 
    /** Device battery percentage. `null` = unknown. */
    @get:JvmName("getBatteryPct_7PGSa80") var batteryPct: unnamed.UnsignedByte?
) {
    constructor(fixAtMs: Long, lat: kotlin.Double, lon: kotlin.Double, accuracyM: kotlin.Float, altitudeM: kotlin.Double?, speedMps: kotlin.Float?, headingDeg: kotlin.Float?, source: Byte, batteryPct: unnamed.UnsignedByte?, marker: unnamed.DefaultConstructorMarker?) : this(fixAtMs.toULong(), lat, lon, accuracyM, altitudeM, speedMps, headingDeg, source.toUByte(), batteryPct)
    /**
     * Empty so extension functions can be declared on the companion. Equality and hash cover every
     * field, nullable ones included, so mutating any var changes both.
     */
    companion object
}
