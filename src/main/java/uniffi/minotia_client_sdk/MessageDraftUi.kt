package uniffi.minotia_client_sdk

/**
 * A text message to be sent to [target]. Priority and replyTo default to null, so callers may
 * leave them out.
 */
data class MessageDraftUi(
    var target: MessageTargetUi,
    var body: DraftBodyUi,
    var priority: MessagePriorityUi? = null,
    var replyTo: kotlin.String? = null
) {
    /**
     * Empty, but it lets extension functions be declared on MessageDraftUi.Companion.
     */
    companion object
}
