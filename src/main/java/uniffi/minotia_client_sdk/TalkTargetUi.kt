/*
 * Holds a talk target for display: two talkgroup ids, a reason and an optional hold end time.
 */
package uniffi.minotia_client_sdk

data class TalkTargetUi(
    @get:JvmName("getTalkgroupId_s_VKNKU") var talkgroupId: ULong,
    var reason: TalkReason,
    @get:JvmName("getSettingTalkgroupId_s_VKNKU") var settingTalkgroupId: ULong,
    @get:JvmName("getHoldEndsAtMs_6VbMDqA") var holdEndsAtMs: unnamed.UnsignedLong?
) {
    /**
     * Reinterprets signed Longs as ULong bits, so -1L becomes 18446744073709551615; the marker
     * argument is ignored.
     */
    constructor(talkgroupId: Long, reason: TalkReason, settingTalkgroupId: Long, holdEndsAtMs: unnamed.UnsignedLong?, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong(), reason, settingTalkgroupId.toULong(), holdEndsAtMs)
    companion object
}
