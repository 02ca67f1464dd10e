/*
 * Carries one store update's channel, version name and unsigned version code as a mutable data
 * class.
 */
package uniffi.minotia_client_sdk

/**
 * One published store update, flattened for the binding.
 */
data class StoreUpdateUi (
    var `channel`: StoreChannelUi, 
    var `versionName`: kotlin.String, 
    @get:JvmName("getVersionCode_s_VKNKU") var `versionCode`: kotlin.ULong
) {
    /**
     * Takes the code as a signed Long, and toULong keeps its bits, so -1 becomes
     * 18446744073709551615.
     */
    constructor(channel: StoreChannelUi, versionName: kotlin.String, versionCode: Long, marker: unnamed.DefaultConstructorMarker?) : this(channel, versionName, versionCode.toULong())
    
    companion object
}
