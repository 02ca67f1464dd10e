/*
 * Holds the state of one private call as a mutable data class: its id, phase, role, peer, floor
 * and flags, plus an optional cause, cause code, busyOn and peerDevice, any of which may be null.
 */
package uniffi.minotia_client_sdk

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
    @get:JvmName("getCauseCode_6VbMDqA") var causeCode: unnamed.UnsignedLong?, 
    var busyOn: String?, 
    var peerDevice: String? = null
) {
    /**
     * Forwards every argument except the trailing marker, which is ignored, to the primary
     * constructor; unlike that constructor, peerDevice has no default here and must be passed.
     */
    constructor(callId: String, phase: CallPhaseUi, role: CallRoleUi, confirmed: kotlin.Boolean, peer: CallPartyUi?, floor: FloorUi, pttToCall: kotlin.Boolean, answeredElsewhere: kotlin.Boolean, emergency: kotlin.Boolean, monitorNotice: kotlin.Boolean, voiceMessageOk: kotlin.Boolean, cause: CallCauseUi?, causeCode: unnamed.UnsignedLong?, busyOn: String?, peerDevice: String?, marker: unnamed.DefaultConstructorMarker?) : this(callId, phase, role, confirmed, peer, floor, pttToCall, answeredElsewhere, emergency, monitorNotice, voiceMessageOk, cause, causeCode, busyOn, peerDevice)
    companion object
}
