/*
 * Models a payload to send as one of four sealed variants (text, status id, location, emergency
 * alert), so a when over it can be exhaustive.
 */
package uniffi.minotia_client_sdk

/**
 * A structured payload to send. `Status` references a configured
 * status entry by its id.
 */
sealed class DraftBodyUi {
    data class Text(
        val `text`: kotlin.String
    ) : DraftBodyUi() {
        companion object
    }

    data class Status(
        val `statusId`: kotlin.String
    ) : DraftBodyUi() {
        companion object
    }

    data class Location(
        val `location`: MessageLocationUi
    ) : DraftBodyUi() {
        companion object
    }

    /**
     * Only kind is required; the id, text and location may each be null.
     */
    data class EmergencyAlert(
        val `kind`: EmergencyKindUi,
        val `emergencyId`: kotlin.String?,
        val `text`: kotlin.String?,
        val `location`: MessageLocationUi?
    ) : DraftBodyUi() {
        companion object
    }
    companion object
}
