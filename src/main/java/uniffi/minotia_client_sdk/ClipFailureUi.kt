/*
 * Names each way a clip can fail to send as a closed set; only Refused carries data, an optional
 * cause.
 */
package uniffi.minotia_client_sdk

sealed class ClipFailureUi {
    object TooLong : ClipFailureUi()

    object RetryWindowExpired : ClipFailureUi()

    object HashMismatch : ClipFailureUi()

    object OutboxFull : ClipFailureUi()

    object Storage : ClipFailureUi()

    data class Refused(
        @get:JvmName("getCause_6VbMDqA") val `cause`: unnamed.UnsignedLong?
    ) : ClipFailureUi() {
        /**
         * Ignores the marker argument and keeps only cause.
         */
        constructor(cause: unnamed.UnsignedLong?, marker: unnamed.DefaultConstructorMarker?) : this(cause)
        companion object
    }

    object NotAffiliated : ClipFailureUi()

    companion object
}
