package uniffi.minotia_client_sdk

sealed class DutyRefusalUi {
    object Unavailable : DutyRefusalUi()

    object NotAllowed : DutyRefusalUi()

    object EmergencyActive : DutyRefusalUi()

    /**
     * Carries a numeric code; two values are equal only when codes match.
     */
    data class Other(
        val `code`: kotlin.ULong
    ) : DutyRefusalUi() {
        companion object
    }
    companion object
}
