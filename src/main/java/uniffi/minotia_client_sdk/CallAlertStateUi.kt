package uniffi.minotia_client_sdk

/**
 * State of a single call alert.
 */
sealed class CallAlertStateUi {
    /** `Sent` */
    object Sent : CallAlertStateUi()
    /** `Delivered` */
    object Delivered : CallAlertStateUi()
    /** `Acked` */
    object Acked : CallAlertStateUi()
    /** `Failed` */
    data class Failed(
        @get:JvmName("getCause_6VbMDqA") val cause: unnamed.UnsignedLong?,
    ) : CallAlertStateUi() {
        constructor(cause: unnamed.UnsignedLong?, marker: unnamed.DefaultConstructorMarker?) : this(cause)
    }
    companion object
}
