/*
 * Holds one location fix: integer coordinates, accuracy, fix time and source, plus altitude, speed
 * and heading that default to null.
 */
package uniffi.minotia_client_sdk

data class MessageLocationUi(
    var latE7: kotlin.Int, 
    var lonE7: kotlin.Int, 
    @get:JvmName("getAccuracyM_pVg5ArA") var accuracyM: kotlin.UInt, 
    @get:JvmName("getFixAtMs_s_VKNKU") var fixAtMs: kotlin.ULong, 
    var source: LocationSourceUi, 
    var altitudeM: kotlin.Int? = null, 
    @get:JvmName("getSpeedCmps_0hXNFcg") var speedCmps: unnamed.OptionalUInt? = null, 
    @get:JvmName("getHeadingDeg_XRpZGF0") var headingDeg: unnamed.UnsignedShort? = null
) {
    /**
     * Signed accuracyM and fixAtMs are reinterpreted bitwise, so -1 becomes 4294967295 and -1L
     * becomes 18446744073709551615; marker is ignored.
     */
    constructor(latE7: kotlin.Int, lonE7: kotlin.Int, accuracyM: Int, fixAtMs: Long, source: LocationSourceUi, altitudeM: kotlin.Int?, speedCmps: unnamed.OptionalUInt?, headingDeg: unnamed.UnsignedShort?, marker: unnamed.DefaultConstructorMarker?) : this(latE7, lonE7, accuracyM.toUInt(), fixAtMs.toULong(), source, altitudeM, speedCmps, headingDeg)
    companion object
}
