package uniffi.minotia_client_sdk

/**
 * Link state for the indicator.
 */
sealed class LinkState {
    
    /**
     * Sealed, so a `when` that covers all six states needs no else branch.
     */
    object OffDuty : LinkState()
    
    object Connecting : LinkState()
    
    /**
     * Equality includes user, so a label change alone yields a different state.
     */
    data class Online(val siteId: kotlin.ULong, val userId: kotlin.ULong, 
        /** Display label for the user, if known. */
        val user: kotlin.String? = null) : LinkState() {
        companion object
    }
    
    object Suspect : LinkState()
    
    data class LoginRefused(
        /** The refusal cause's wire value. */
        val cause: kotlin.ULong,
        /** Lockout duration in milliseconds, or null when not given. */
        val lockoutMs: kotlin.ULong?,
    ) : LinkState() {
        companion object
    }

    data class Offline(val reason: kotlin.String) : LinkState() {
        companion object
    }

    companion object
}
