package uniffi.minotia_client_sdk

/**
 * Data-class equality and hashing compare the sha256 and thumbnail arrays by reference, not by
 * contents.
 */
data class AttachmentUi(
    var `attachmentId`: kotlin.String, 
    var `purpose`: AttachmentPurposeUi, 
    var `mime`: kotlin.String, 
    var `size`: kotlin.ULong, 
    var `sha256`: kotlin.ByteArray, 
    var `filename`: kotlin.String?, 
    var `durationMs`: kotlin.UInt?, 
    var `width`: kotlin.UInt?, 
    var `height`: kotlin.UInt?, 
    var `thumbnail`: kotlin.ByteArray?, 
    var `transmissionId`: kotlin.String?, 
    var `fetchDeferred`: kotlin.Boolean
) {
    companion object
}
