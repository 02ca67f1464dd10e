package uniffi.minotia_client_sdk

/**
 * A call alert with its id, the party it is from, when it was sent and its
 * optional text.
 */
data class CallAlertUi(
    var alertId: String,
    var from: CallPartyUi,
    var sentAtMs: ULong,
    var text: String?,
)
