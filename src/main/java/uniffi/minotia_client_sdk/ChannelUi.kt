package uniffi.minotia_client_sdk

// The UI view of one channel row: the display fields plus the control state
// (talk / untilUs).
data class ChannelUi(
    var `talkgroupId`: kotlin.ULong,
    var `name`: kotlin.String,
    var `shortCode`: kotlin.String?,
    var `talk`: kotlin.Boolean,
    var `untilUs`: kotlin.ULong?,
    /// Bare talkgroup number, or null for channels without one.
    var `tgNumber`: kotlin.UInt?,
    var `agencyNumber`: kotlin.UInt?,
    /// The display label string.
    var `label`: kotlin.String,
    /// How many other participants are listening; null when not yet known.
    var listening: kotlin.UInt? = null,
    // Channel avatar name, or null.
    var `picture`: kotlin.String?,
) {
    /**
     * Every field is var, so equals and hashCode follow current values; mutating an instance used
     * as a hash key strands it.
     */
    companion object
}
