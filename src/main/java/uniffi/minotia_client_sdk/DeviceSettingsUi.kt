package uniffi.minotia_client_sdk

/**
 * Device settings as shown in the UI; a null field means the value is not set.
 */
data class DeviceSettingsUi (
    var `permitTone`: kotlin.Boolean?,
    var `rxStartBeep`: kotlin.Boolean?,
    var `rxEndBeep`: kotlin.Boolean?,
    var `outOfRangeTone`: kotlin.Boolean?,
    var `trunkingTone`: kotlin.Boolean?,
    var `anyHeadset`: kotlin.Boolean?,
    var `otherAppKeys`: kotlin.Boolean?,
    var `accessoryButtons`: kotlin.Boolean?,
    var `actionButton`: kotlin.Boolean?,
    var `linkSplit`: kotlin.Boolean?,
    var `scanEnabled`: kotlin.Boolean?,
    var `scanTalkback`: ScanTalkback?,
    var `scanPriorityTalkgroup`: kotlin.ULong?,
    var `scanMembers`: List<kotlin.ULong>?,
    var `channelAnnounce`: ChannelAnnounce? = null,
    var `scanOverlap`: ScanOverlap? = null,
    var `buttonMap`: List<ButtonBindingUi>? = null,
    var `scanHoldS`: kotlin.UInt? = null,
    var `showStats`: kotlin.Boolean? = null,
    var `callMode`: kotlin.Boolean? = null,
    var `voiceBoost`: kotlin.UByte? = null,
    var `playoutLeveling`: kotlin.UByte? = null,
    var `terminal`: Map<kotlin.String, kotlin.String>? = null,
) {
    /**
     * Left empty so extension functions and properties can be declared on
     * DeviceSettingsUi.Companion and called as DeviceSettingsUi.name(...), without an instance; it
     * holds no state of its own.
     */
    companion object
}
