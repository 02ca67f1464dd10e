package uniffi.minotia_client_sdk

/**
 * 긴급 위치 fix 표시 모델.
 */
data class EmergencyFixUi(
    var fixAtMs: ULong,
    var lat: Double,
    var lon: Double,
    var accuracyM: UInt,
    /**
     * 미상 시 null.
     */
    var altitudeM: Int?,
    var speedMps: Float?,
    var headingDeg: Float?,
) {
    /**
     * Kept empty so extension functions can target EmergencyFixUi.Companion.
     */
    companion object
}
