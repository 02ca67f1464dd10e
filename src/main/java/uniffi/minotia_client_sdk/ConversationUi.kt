package uniffi.minotia_client_sdk

/**
 * One conversation in the message list: its id and what kind of party it is with.
 */
data class ConversationUi(
    var id: kotlin.String,
    var kind: ConversationKindUi
) {
    /**
     * Empty, but it lets extension functions be declared on ConversationUi.Companion.
     */
    companion object
}
