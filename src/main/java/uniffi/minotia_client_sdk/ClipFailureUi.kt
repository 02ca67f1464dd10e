package uniffi.minotia_client_sdk

/**
 * Every case but Refused is a singleton object; only Refused carries a value.
 */
sealed class ClipFailureUi {
    object TooLong : ClipFailureUi()

    object RetryWindowExpired : ClipFailureUi()

    object HashMismatch : ClipFailureUi()

    object OutboxFull : ClipFailureUi()

    object Storage : ClipFailureUi()

    data class Refused(
        val `cause`: kotlin.ULong?
    ) : ClipFailureUi() {
        companion object
    }

    object NotAffiliated : ClipFailureUi()

    companion object
}
