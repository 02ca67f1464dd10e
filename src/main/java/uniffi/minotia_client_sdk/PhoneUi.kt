package uniffi.minotia_client_sdk

/**
 * A phone as handed to the UI.
 */
data class PhoneUi (
    var deviceId: String, 
    var label: String, 
    var model: String?, 
    /** Epoch-ms of the last contact, if known. */
    var lastSeenMs: kotlin.ULong?
) {
    
    /**
     * Lets extensions on PhoneUi.Companion be called through the type name.
     */
    companion object
}
