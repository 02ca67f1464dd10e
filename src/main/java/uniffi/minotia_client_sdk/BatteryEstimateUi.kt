package uniffi.minotia_client_sdk

/**
 * Only status is always present; the other three fields may each be null.
 */
data class BatteryEstimateUi(
    var `status`: BatteryStatusUi, 
    var `emptyAtMs`: kotlin.ULong?, 
    var `ratePctPerHour`: kotlin.Float?, 
    var `basis`: BatteryBasisUi?
) {
    companion object
}
