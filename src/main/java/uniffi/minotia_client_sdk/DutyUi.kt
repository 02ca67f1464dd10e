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
    var `onDutyAtMs`: kotlin.ULong?,
    var `emergencies`: kotlin.Boolean,
    /**
     * Why a duty request was declined; null otherwise.
     */
    var `refused`: DutyRefusalUi?
) {
    /**
     * Empty companion lets helpers be declared as DutyUi.Companion extension functions.
     */
    companion object
}
