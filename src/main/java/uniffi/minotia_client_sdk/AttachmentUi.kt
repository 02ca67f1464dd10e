/*
 * Holds a mutable record describing one attachment and its metadata, with an extra constructor
 * that accepts the byte size as a signed Long.
 */
package uniffi.minotia_client_sdk

/**
 * The generated equals and hashCode compare the ByteArray fields sha256 and thumbnail by
 * reference, not by content.
 */
data class AttachmentUi(
    var `attachmentId`: kotlin.String, 
    var `purpose`: AttachmentPurposeUi, 
    var `mime`: kotlin.String, 
    @get:JvmName("getSize_s_VKNKU") var `size`: kotlin.ULong, 
    var `sha256`: kotlin.ByteArray, 
    var `filename`: kotlin.String?, 
    @get:JvmName("getDurationMs_0hXNFcg") var `durationMs`: unnamed.OptionalUInt?, 
    @get:JvmName("getWidth_0hXNFcg") var `width`: unnamed.OptionalUInt?, 
    @get:JvmName("getHeight_0hXNFcg") var `height`: unnamed.OptionalUInt?, 
    var `thumbnail`: kotlin.ByteArray?, 
    var `transmissionId`: kotlin.String?, 
    var `fetchDeferred`: kotlin.Boolean
) {
    /**
     * Converts size with toULong, which keeps the bits, so -1L becomes 18446744073709551615;
     * marker is ignored.
     */
    constructor(attachmentId: kotlin.String, purpose: AttachmentPurposeUi, mime: kotlin.String, size: Long, sha256: kotlin.ByteArray, filename: kotlin.String?, durationMs: unnamed.OptionalUInt?, width: unnamed.OptionalUInt?, height: unnamed.OptionalUInt?, thumbnail: kotlin.ByteArray?, transmissionId: kotlin.String?, fetchDeferred: kotlin.Boolean, marker: unnamed.DefaultConstructorMarker?) : this(attachmentId, purpose, mime, size.toULong(), sha256, filename, durationMs, width, height, thumbnail, transmissionId, fetchDeferred)
    companion object
}
