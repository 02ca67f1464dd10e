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
    data class Online(@get:JvmName("getSiteId_s_VKNKU") val siteId: kotlin.ULong, @get:JvmName("getUserId_s_VKNKU") val userId: kotlin.ULong, 
        /** Display label for the user, if known. */
        val user: kotlin.String? = null) : LinkState() {
        constructor(siteId: Long, userId: Long, user: kotlin.String?, marker: unnamed.DefaultConstructorMarker?) : this(siteId.toULong(), userId.toULong(), user)
        companion object
    }
    
    object Suspect : LinkState()
    
    data class LoginRefused(
        /** The refusal cause's wire value. */
        @get:JvmName("getCause_s_VKNKU") val cause: kotlin.ULong,
        /** Lockout duration in milliseconds, or null when not given. */
        @get:JvmName("getLockoutMs_6VbMDqA") val lockoutMs: unnamed.UnsignedLong?,
    ) : LinkState() {
        constructor(cause: Long, lockoutMs: unnamed.UnsignedLong?, marker: unnamed.DefaultConstructorMarker?) : this(cause.toULong(), lockoutMs)
        companion object
    }

    data class Offline(val reason: kotlin.String) : LinkState() {
        companion object
    }

    companion object
}
