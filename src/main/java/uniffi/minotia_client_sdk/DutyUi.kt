package uniffi.minotia_client_sdk

/**
 * The user's own duty state.
 */
data class DutyUi(
    /**
     * True when off duty.
     */
    var `offDuty`: kotlin.Boolean,
    /**
     * When the user came on duty, in milliseconds; null if unknown.
     */
    @get:JvmName("getOnDutyAtMs_6VbMDqA") var `onDutyAtMs`: unnamed.UnsignedLong?,
    var `emergencies`: kotlin.Boolean,
    /**
     * Why a duty request was declined; null otherwise.
     */
    var `refused`: DutyRefusalUi?
) {
    constructor(offDuty: kotlin.Boolean, onDutyAtMs: unnamed.UnsignedLong?, emergencies: kotlin.Boolean, refused: DutyRefusalUi?, marker: unnamed.DefaultConstructorMarker?) : this(offDuty, onDutyAtMs, emergencies, refused)
    /**
     * Empty companion lets helpers be declared as DutyUi.Companion extension functions.
     */
    companion object
}
