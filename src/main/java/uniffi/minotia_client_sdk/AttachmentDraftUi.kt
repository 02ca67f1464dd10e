/*
 * Holds the fields needed to describe an outgoing attachment, with equality, hashing and printing
 * written out by hand. Required fields come first. The optional metadata and message options
 * default to null, and requestRead defaults to false, so callers can pass only what they have. The
 * secondary constructor accepts a signed Long size and converts it before delegating to the
 * primary one.
 */
package uniffi.minotia_client_sdk

/**
 * Draft of an attachment to be sent to [target].
 */
data class AttachmentDraftUi(
    var target: MessageTargetUi,
    var purpose: AttachmentPurposeUi,
    var mime: kotlin.String,
    @get:JvmName("getSize_s_VKNKU") var size: kotlin.ULong,
    var sha256: kotlin.ByteArray,
    var filename: kotlin.String? = null,
    @get:JvmName("getDurationMs_0hXNFcg") var durationMs: unnamed.OptionalUInt? = null,
    @get:JvmName("getWidth_0hXNFcg") var width: unnamed.OptionalUInt? = null,
    @get:JvmName("getHeight_0hXNFcg") var height: unnamed.OptionalUInt? = null,
    var thumbnail: kotlin.ByteArray? = null,
    var caption: kotlin.String? = null,
    var priority: MessagePriorityUi? = null,
    var replyTo: kotlin.String? = null,
    var requestRead: kotlin.Boolean = false,
    var aliasId: kotlin.String? = null
) {
    /**
     * Takes size as a signed Long and converts it with toULong, which reinterprets the bits, so -1
     * becomes 18446744073709551615. The marker argument is not used, and every other value is
     * passed through unchanged.
     */
    constructor(target: MessageTargetUi, purpose: AttachmentPurposeUi, mime: kotlin.String, size: Long, sha256: kotlin.ByteArray, filename: kotlin.String?, durationMs: unnamed.OptionalUInt?, width: unnamed.OptionalUInt?, height: unnamed.OptionalUInt?, thumbnail: kotlin.ByteArray?, caption: kotlin.String?, priority: MessagePriorityUi?, replyTo: kotlin.String?, requestRead: kotlin.Boolean, aliasId: kotlin.String?, marker: unnamed.DefaultConstructorMarker?) : this(target, purpose, mime, size.toULong(), sha256, filename, durationMs, width, height, thumbnail, caption, priority, replyTo, requestRead, aliasId)
    companion object {}
    /**
     * Compares every property in declaration order and returns false at the first difference;
     * nullable fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentDraftUi) return false
        if (this.target != other.target) return false
        if (this.purpose != other.purpose) return false
        if (this.mime != other.mime) return false
        if (this.size != other.size) return false
        // Arrays are compared by reference
        if (this.sha256 != other.sha256) return false
        if (this.filename != other.filename) return false
        if (this.durationMs != other.durationMs) return false
        if (this.width != other.width) return false
        if (this.height != other.height) return false
        // thumbnail is an array too, so it matches only when both sides hold the same instance or
        // both are null.
        if (this.thumbnail != other.thumbnail) return false
        if (this.caption != other.caption) return false
        if (this.priority != other.priority) return false
        if (this.replyTo != other.replyTo) return false
        if (this.requestRead != other.requestRead) return false
        if (this.aliasId != other.aliasId) return false
        return true
    }

    /**
     * Folds each property into the result by multiplying by 31 and adding its hash, in the same
     * order as equals; a null field adds 0. Both arrays are hashed by content, so drafts that are
     * equal under equals always share a hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = target.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + mime.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + sha256.contentHashCode()
        result = 31 * result + (filename?.hashCode() ?: 0)
        result = 31 * result + (durationMs?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.contentHashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (replyTo?.hashCode() ?: 0)
        result = 31 * result + requestRead.hashCode()
        result = 31 * result + (aliasId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        // Both arrays are printed element by element with contentToString, and a null thumbnail
        // prints as null.
        return "AttachmentDraftUi(target=$target, purpose=$purpose, mime=$mime, size=$size, sha256=${sha256.contentToString()}, filename=$filename, durationMs=$durationMs, width=$width, height=$height, thumbnail=${thumbnail.contentToString()}, caption=$caption, priority=$priority, replyTo=$replyTo, requestRead=$requestRead, aliasId=$aliasId)"
    }

}
