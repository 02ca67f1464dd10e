package uniffi.minotia_client_sdk

/**
 * The answer to a ChooseEnrollment step: enrol this phone as a new one, or let it replace an
 * enrolled phone.
 */
sealed class EnrollChoiceUi {
    /** Add this phone alongside the enrolled ones. */
    object NewPhone : EnrollChoiceUi()

    /** Take the place of the enrolled phone with this device id. */
    data class Replace(
        val deviceId: kotlin.String
    ) : EnrollChoiceUi() {
        companion object
    }

    companion object
}
