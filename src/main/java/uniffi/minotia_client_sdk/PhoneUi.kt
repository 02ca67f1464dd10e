package uniffi.minotia_client_sdk

/**
 * A phone as handed to the UI.
 */
data class PhoneUi (
    var deviceId: String, 
    var label: String, 
    var model: String?, 
    /** Epoch-ms of the last contact, if known. */
    @get:JvmName("getLastSeenMs_6VbMDqA") var lastSeenMs: unnamed.UnsignedLong?
) {
    constructor(deviceId: String, label: String, model: String?, lastSeenMs: unnamed.UnsignedLong?, marker: unnamed.DefaultConstructorMarker?) : this(deviceId, label, model, lastSeenMs)
    
    /**
     * Lets extensions on PhoneUi.Companion be called through the type name.
     */
    companion object
}
