package uniffi.minotia_client_sdk

/**
 * A user that could not be reached, with its reach state.
 */
data class NotReachedUi (
    var ueId: kotlin.String, 
    var alias: kotlin.String, 
    var state: ReachStateUi
) {
    /**
     * Equality includes state, so one user in two reach states compares unequal.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    companion object
}
