package uniffi.minotia_client_sdk

/**
 * A call alert with its id, the party it is from, when it was sent and its
 * optional text.
 */
data class CallAlertUi(
    var alertId: String,
    var from: CallPartyUi,
    @get:JvmName("getSentAtMs_s_VKNKU") var sentAtMs: ULong,
    var text: String?,
) {
    constructor(alertId: String, from: CallPartyUi, sentAtMs: Long, text: String?, marker: unnamed.DefaultConstructorMarker?) : this(alertId, from, sentAtMs.toULong(), text)
}
