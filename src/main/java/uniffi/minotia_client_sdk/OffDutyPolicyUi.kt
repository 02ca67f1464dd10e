package uniffi.minotia_client_sdk

/**
 * Off-duty configuration.
 */
data class OffDutyPolicyUi (
    /** Whether off-duty clients count as reachable at all. */
    var allowed: kotlin.Boolean, 
    /** How emergencies treat off-duty clients. */
    var emergencies: OffDutyEmergenciesUi
) {
    /**
     * The empty companion lets extension functions be called on the type name itself.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    companion object
}
