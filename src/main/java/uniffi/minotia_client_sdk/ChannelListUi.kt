package uniffi.minotia_client_sdk

/**
 * Channel list plus the emergency channels.
 */
data class ChannelListUi(
    var channels: List<ChannelUi>,
    var emergency: List<EmergencyChannelUi>,
    /** This user's agency number, or null if unknown. */
    @get:JvmName("getAgencyNumber_0hXNFcg") var agencyNumber: unnamed.OptionalUInt?,
    /** This user's picture, or null when unset. */
    var myPicture: String?,
) {
    constructor(channels: List<ChannelUi>, emergency: List<EmergencyChannelUi>, agencyNumber: unnamed.OptionalUInt?, myPicture: String?, marker: unnamed.DefaultConstructorMarker?) : this(channels, emergency, agencyNumber, myPicture)
}
