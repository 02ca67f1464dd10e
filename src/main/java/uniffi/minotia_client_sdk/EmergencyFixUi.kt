/*
 * Holds one emergency location fix as mutable values: time, coordinates, accuracy, and optional
 * altitude, speed and heading.
 */
package uniffi.minotia_client_sdk

/**
 * 긴급 위치 fix 표시 모델.
 */
data class EmergencyFixUi(
    @get:JvmName("getFixAtMs_s_VKNKU") var fixAtMs: ULong,
    var lat: Double,
    var lon: Double,
    @get:JvmName("getAccuracyM_pVg5ArA") var accuracyM: UInt,
    /**
     * 미상 시 null.
     */
    var altitudeM: Int?,
    var speedMps: Float?,
    var headingDeg: Float?,
) {
    /**
     * Converts signed Long and Int bit-for-bit to ULong and UInt, so a fixAtMs of -1 becomes
     * 18446744073709551615; marker is ignored.
     */
    constructor(fixAtMs: Long, lat: Double, lon: Double, accuracyM: Int, altitudeM: Int?, speedMps: Float?, headingDeg: Float?, marker: unnamed.DefaultConstructorMarker?) : this(fixAtMs.toULong(), lat, lon, accuracyM.toUInt(), altitudeM, speedMps, headingDeg)
    companion object
}
