package uniffi.minotia_client_sdk

/**
 * This user's own emergency, as the core tracks it.
 */
data class EmergencyStateUi(
    var active: kotlin.Boolean,
    /** Declared without sound or screen alarm. */
    var silent: kotlin.Boolean,
    /** The server has confirmed it. */
    var echoed: kotlin.Boolean,
    /** Declared on this device, not on another of the user's devices. */
    var ownDevice: kotlin.Boolean,
    var ackedByDispatch: kotlin.Boolean,
    var emergencyId: kotlin.String,
    /** The id of the report that raised it, if any. */
    var reportId: kotlin.String?,
    /** Talkgroup of the open mic, when one is running. */
    @get:JvmName("getOpenMicTalkgroupId_6VbMDqA") var openMicTalkgroupId: unnamed.UnsignedLong?,
    /** When the emergency began, in epoch milliseconds. */
    @get:JvmName("getSinceMs_s_VKNKU") var sinceMs: kotlin.ULong
) {
    constructor(active: kotlin.Boolean, silent: kotlin.Boolean, echoed: kotlin.Boolean, ownDevice: kotlin.Boolean, ackedByDispatch: kotlin.Boolean, emergencyId: kotlin.String, reportId: kotlin.String?, openMicTalkgroupId: unnamed.UnsignedLong?, sinceMs: Long, marker: unnamed.DefaultConstructorMarker?) : this(active, silent, echoed, ownDevice, ackedByDispatch, emergencyId, reportId, openMicTalkgroupId, sinceMs.toULong())
    /**
     * Empty, but it lets extension functions be declared on EmergencyStateUi.Companion.
     */
    companion object
}
