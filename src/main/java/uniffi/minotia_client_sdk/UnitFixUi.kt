package uniffi.minotia_client_sdk

/** A unit's position fix with its accuracy in metres and its time in milliseconds. */
data class UnitFixUi(
    var lat: Double,
    var lon: Double,
    @get:JvmName("getAccuracyM_pVg5ArA") var accuracyM: UInt,
    @get:JvmName("getFixAtMs_s_VKNKU") var fixAtMs: ULong
) {
    constructor(lat: Double, lon: Double, accuracyM: Int, fixAtMs: Long, marker: unnamed.DefaultConstructorMarker?) : this(lat, lon, accuracyM.toUInt(), fixAtMs.toULong())
    /**
     * This is left empty so that extensions can hang off UnitFixUi.Companion.
     */
    companion object
}
