/*
 * Holds one snapshot of device settings as mutable, nullable properties, so a caller can read or
 * fill in any subset of them. The first fourteen parameters must be given, though null is allowed,
 * and the last nine default to null, so callers can leave them out. As a data class it gets
 * equality, hashCode, copy and toString over all twenty-three properties, so two snapshots compare
 * field by field. Because every property is a var, any holder of a shared instance can change it
 * in place.
 */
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
    @get:JvmName("getScanPriorityTalkgroup_6VbMDqA") var `scanPriorityTalkgroup`: unnamed.UnsignedLong?,
    var `scanMembers`: List<unnamed.UnsignedLong>?,
    var `channelAnnounce`: ChannelAnnounce? = null,
    var `scanOverlap`: ScanOverlap? = null,
    var `buttonMap`: List<ButtonBindingUi>? = null,
    @get:JvmName("getScanHoldS_0hXNFcg") var `scanHoldS`: unnamed.OptionalUInt? = null,
    var `showStats`: kotlin.Boolean? = null,
    var `callMode`: kotlin.Boolean? = null,
    @get:JvmName("getVoiceBoost_7PGSa80") var `voiceBoost`: unnamed.UnsignedByte? = null,
    @get:JvmName("getPlayoutLeveling_7PGSa80") var `playoutLeveling`: unnamed.UnsignedByte? = null,
    var `terminal`: Map<kotlin.String, kotlin.String>? = null,
) {
    /**
     * Takes every property plus a trailing marker, which it ignores and does not forward. The
     * extra parameter only keeps this signature distinct from the primary constructor's, so here
     * all twenty-three values, including the nine that default to null, must be passed explicitly.
     */
    constructor(permitTone: kotlin.Boolean?, rxStartBeep: kotlin.Boolean?, rxEndBeep: kotlin.Boolean?, outOfRangeTone: kotlin.Boolean?, trunkingTone: kotlin.Boolean?, anyHeadset: kotlin.Boolean?, otherAppKeys: kotlin.Boolean?, accessoryButtons: kotlin.Boolean?, actionButton: kotlin.Boolean?, linkSplit: kotlin.Boolean?, scanEnabled: kotlin.Boolean?, scanTalkback: ScanTalkback?, scanPriorityTalkgroup: unnamed.UnsignedLong?, scanMembers: List<unnamed.UnsignedLong>?, channelAnnounce: ChannelAnnounce?, scanOverlap: ScanOverlap?, buttonMap: List<ButtonBindingUi>?, scanHoldS: unnamed.OptionalUInt?, showStats: kotlin.Boolean?, callMode: kotlin.Boolean?, voiceBoost: unnamed.UnsignedByte?, playoutLeveling: unnamed.UnsignedByte?, terminal: Map<kotlin.String, kotlin.String>?, marker: unnamed.DefaultConstructorMarker?) : this(permitTone, rxStartBeep, rxEndBeep, outOfRangeTone, trunkingTone, anyHeadset, otherAppKeys, accessoryButtons, actionButton, linkSplit, scanEnabled, scanTalkback, scanPriorityTalkgroup, scanMembers, channelAnnounce, scanOverlap, buttonMap, scanHoldS, showStats, callMode, voiceBoost, playoutLeveling, terminal)
    /**
     * An empty companion, so extension functions can be attached as DeviceSettingsUi.someName and
     * called without an instance.
     */
    companion object
}
