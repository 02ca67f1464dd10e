package uniffi.minotia_client_sdk

// The UI view of one channel row: the display fields plus the control state
// (talk / untilUs).
data class ChannelUi(
    @get:JvmName("getTalkgroupId_s_VKNKU") var `talkgroupId`: kotlin.ULong,
    var `name`: kotlin.String,
    var `shortCode`: kotlin.String?,
    var `talk`: kotlin.Boolean,
    @get:JvmName("getUntilUs_6VbMDqA") var `untilUs`: unnamed.UnsignedLong?,
    /// Bare talkgroup number, or null for channels without one.
    @get:JvmName("getTgNumber_0hXNFcg") var `tgNumber`: unnamed.OptionalUInt?,
    @get:JvmName("getAgencyNumber_0hXNFcg") var `agencyNumber`: unnamed.OptionalUInt?,
    /// The display label string.
    var `label`: kotlin.String,
    /// How many other participants are listening; null when not yet known.
    @get:JvmName("getListening_0hXNFcg") var listening: unnamed.OptionalUInt? = null,
    // Channel avatar name, or null.
    var `picture`: kotlin.String?,
) {
    constructor(talkgroupId: Long, name: kotlin.String, shortCode: kotlin.String?, talk: kotlin.Boolean, untilUs: unnamed.UnsignedLong?, tgNumber: unnamed.OptionalUInt?, agencyNumber: unnamed.OptionalUInt?, label: kotlin.String, listening: unnamed.OptionalUInt?, picture: kotlin.String?, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong(), name, shortCode, talk, untilUs, tgNumber, agencyNumber, label, listening, picture)
    /**
     * Every field is var, so equals and hashCode follow current values; mutating an instance used
     * as a hash key strands it.
     */
    companion object
}
