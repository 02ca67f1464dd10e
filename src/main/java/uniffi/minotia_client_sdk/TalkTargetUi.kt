package uniffi.minotia_client_sdk

/**
 * The IDs are unsigned 64-bit values, and holdEndsAtMs can be null, so callers must check it
 * first.
 */
data class TalkTargetUi(
    var talkgroupId: ULong,
    var reason: TalkReason,
    var settingTalkgroupId: ULong,
    var holdEndsAtMs: ULong?
) {
    companion object
}
