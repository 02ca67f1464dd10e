package uniffi.minotia_client_sdk

/**
 * Only peerDevice has a default, so it alone may be omitted; data-class equality compares all
 * fields.
 */
data class PrivateCallUi(
    var callId: String, 
    var phase: CallPhaseUi, 
    var role: CallRoleUi, 
    var confirmed: kotlin.Boolean, 
    var peer: CallPartyUi?, 
    var floor: FloorUi, 
    var pttToCall: kotlin.Boolean, 
    var answeredElsewhere: kotlin.Boolean, 
    var emergency: kotlin.Boolean, 
    var monitorNotice: kotlin.Boolean, 
    var voiceMessageOk: kotlin.Boolean, 
    var cause: CallCauseUi?, 
    var causeCode: ULong?, 
    var busyOn: String?, 
    var peerDevice: String? = null
) {
    companion object
}
