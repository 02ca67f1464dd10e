/*
 * Pairs the two identifiers returned once an attachment has been sent, and compares, hashes and
 * prints them by value.
 */
package uniffi.minotia_client_sdk

/**
 * Result of sending an attachment: the message id and the attachment id.
 */
data class AttachmentSentUi(
    var messageId: kotlin.String,
    var attachmentId: kotlin.String
) {
    companion object {}
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentSentUi) return false
        if (this.messageId != other.messageId) return false
        if (this.attachmentId != other.attachmentId) return false
        return true
    }

    /**
     * For example, messageId "a" (hash 97) and attachmentId "b" (hash 98) give 31 * 97 + 98 =
     * 3105.
     */
    override fun hashCode(): kotlin.Int {
        var result = messageId.hashCode()
        result = 31 * result + attachmentId.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "AttachmentSentUi(messageId=$messageId, attachmentId=$attachmentId)"
    }

}
