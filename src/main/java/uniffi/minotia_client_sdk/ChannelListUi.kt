package uniffi.minotia_client_sdk

/**
 * Channel list plus the emergency channels.
 */
data class ChannelListUi(
    var channels: List<ChannelUi>,
    var emergency: List<EmergencyChannelUi>,
    /** This user's agency number, or null if unknown. */
    var agencyNumber: UInt?,
    /** This user's picture, or null when unset. */
    var myPicture: String?,
)
