/*
 * Reports the progress of one attachment part moving in either direction, with the upload flag
 * telling which. The byte counts are unsigned. doneBytes is always present, while totalBytes and
 * failure may be null. Equality, hashing and printing compare and show all nine properties by
 * value.
 */
package uniffi.minotia_client_sdk

/**
 * Progress of one attachment part upload or download.
 */
data class AttachmentTransferUi(
    var attachmentId: kotlin.String,
    var messageId: kotlin.String,
    var upload: kotlin.Boolean,
    var part: AttachmentPartUi,
    var state: TransferStateUi,
    @get:JvmName("getDoneBytes_s_VKNKU") var doneBytes: kotlin.ULong,
    @get:JvmName("getTotalBytes_6VbMDqA") var totalBytes: unnamed.UnsignedLong?,
    var deferredByLink: kotlin.Boolean,
    var failure: MessageFailureUi?
) {
    /**
     * Accepts doneBytes as a signed Long and reinterprets it with toULong, so a negative count
     * such as -1 becomes 18446744073709551615; the marker argument is ignored.
     */
    constructor(attachmentId: kotlin.String, messageId: kotlin.String, upload: kotlin.Boolean, part: AttachmentPartUi, state: TransferStateUi, doneBytes: Long, totalBytes: unnamed.UnsignedLong?, deferredByLink: kotlin.Boolean, failure: MessageFailureUi?, marker: unnamed.DefaultConstructorMarker?) : this(attachmentId, messageId, upload, part, state, doneBytes.toULong(), totalBytes, deferredByLink, failure)
    companion object {}
    /**
     * Checks the properties in declaration order and returns false at the first mismatch; a null
     * totalBytes or failure matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentTransferUi) return false
        if (this.attachmentId != other.attachmentId) return false
        if (this.messageId != other.messageId) return false
        if (this.upload != other.upload) return false
        if (this.part != other.part) return false
        if (this.state != other.state) return false
        if (this.doneBytes != other.doneBytes) return false
        if (this.totalBytes != other.totalBytes) return false
        if (this.deferredByLink != other.deferredByLink) return false
        if (this.failure != other.failure) return false
        return true
    }

    /**
     * Multiplies the running result by 31 before adding each property's hash, in the same order as
     * equals; a null totalBytes or failure adds 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = attachmentId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + upload.hashCode()
        result = 31 * result + part.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + doneBytes.hashCode()
        result = 31 * result + (totalBytes?.hashCode() ?: 0)
        result = 31 * result + deferredByLink.hashCode()
        result = 31 * result + (failure?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "AttachmentTransferUi(attachmentId=$attachmentId, messageId=$messageId, upload=$upload, part=$part, state=$state, doneBytes=$doneBytes, totalBytes=$totalBytes, deferredByLink=$deferredByLink, failure=$failure)"
    }

}
