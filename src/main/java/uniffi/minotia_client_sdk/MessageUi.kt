package uniffi.minotia_client_sdk

/**
 * A message row for the UI. `body` and `replyTo` are the local plaintext; `failure` is set
 * when a failed outbound carries an error.
 */
data class MessageUi (
    var `messageId`: kotlin.String, 
    /** Conversation the message belongs to. */
    var `conversationId`: kotlin.String, 
    /** Per-conversation sequence number. */
    @get:JvmName("getConvSeq_s_VKNKU") var `convSeq`: kotlin.ULong, 
    /** Send time in milliseconds. */
    @get:JvmName("getSentAtMs_s_VKNKU") var `sentAtMs`: kotlin.ULong, 
    /** Sender user id. */
    var `senderUserId`: kotlin.String, 
    /** Sender's alias, else null. */
    var `senderAliasId`: kotlin.String?, 
    var `origin`: MessageOriginUi, 
    /** True if the current user sent it. */
    var `own`: kotlin.Boolean, 
    /** Delivery priority of the row. */
    var `priority`: MessagePriorityUi, 
    var `body`: MessageBodyUi, 
    /** The message this replies to, null if none. */
    var `replyTo`: kotlin.String?, 
    /** Delivery state. */
    var `state`: MessageStateUi, 
    /** Failure reason when an outbound has one, else null. */
    var `failure`: MessageFailureUi?, 
    @get:JvmName("getDeliveredCount_0hXNFcg") var `deliveredCount`: unnamed.OptionalUInt?, 
    @get:JvmName("getReadCount_0hXNFcg") var `readCount`: unnamed.OptionalUInt?, 
    @get:JvmName("getRecipientCount_0hXNFcg") var `recipientCount`: unnamed.OptionalUInt?, 
    var `unread`: kotlin.Boolean, 
    /** The message arrived via an off-net path. */
    var `offnet`: kotlin.Boolean
) {
    constructor(messageId: kotlin.String, conversationId: kotlin.String, convSeq: Long, sentAtMs: Long, senderUserId: kotlin.String, senderAliasId: kotlin.String?, origin: MessageOriginUi, own: kotlin.Boolean, priority: MessagePriorityUi, body: MessageBodyUi, replyTo: kotlin.String?, state: MessageStateUi, failure: MessageFailureUi?, deliveredCount: unnamed.OptionalUInt?, readCount: unnamed.OptionalUInt?, recipientCount: unnamed.OptionalUInt?, unread: kotlin.Boolean, offnet: kotlin.Boolean, marker: unnamed.DefaultConstructorMarker?) : this(messageId, conversationId, convSeq.toULong(), sentAtMs.toULong(), senderUserId, senderAliasId, origin, own, priority, body, replyTo, state, failure, deliveredCount, readCount, recipientCount, unread, offnet)
    /**
     * The empty companion object gives the type a receiver for extension functions, so helpers
     * declared elsewhere can be called as MessageUi.name(...). All fields are var, so a row can
     * change in place; copy() builds a separate row instead.
     */
    companion object
}
