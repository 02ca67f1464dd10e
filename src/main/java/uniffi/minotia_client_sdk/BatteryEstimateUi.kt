/*
 * Holds a battery estimate made of a required status and three optional values, each of which may
 * be null.
 */
package uniffi.minotia_client_sdk

data class BatteryEstimateUi(
    var `status`: BatteryStatusUi, 
    @get:JvmName("getEmptyAtMs_6VbMDqA") var `emptyAtMs`: unnamed.UnsignedLong?, 
    var `ratePctPerHour`: kotlin.Float?, 
    var `basis`: BatteryBasisUi?
) {
    /**
     * Ignores marker and forwards the other four arguments unchanged.
     */
    constructor(status: BatteryStatusUi, emptyAtMs: unnamed.UnsignedLong?, ratePctPerHour: kotlin.Float?, basis: BatteryBasisUi?, marker: unnamed.DefaultConstructorMarker?) : this(status, emptyAtMs, ratePctPerHour, basis)
    companion object
}
