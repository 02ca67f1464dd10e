package uniffi.minotia_client_sdk

/**
 * A speech-to-text caption for a transmission, and whether it is final.
 */
data class CaptionUi(
    var transmissionId: String,
    var text: String,
    var final: Boolean,
)
