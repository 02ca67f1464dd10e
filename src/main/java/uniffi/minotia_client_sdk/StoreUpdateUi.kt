package uniffi.minotia_client_sdk

/**
 * One published store update, flattened for the binding.
 */
data class StoreUpdateUi (
    var `channel`: StoreChannelUi, 
    var `versionName`: kotlin.String, 
    var `versionCode`: kotlin.ULong
) {
    
    /**
     * versionCode is unsigned 64-bit, while versionName is free text.
     */
    companion object
}
