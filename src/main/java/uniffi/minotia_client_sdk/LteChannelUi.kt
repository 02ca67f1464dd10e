package uniffi.minotia_client_sdk

/**
 * One LTE channel as the app shows it: its band, direction and frequencies.
 */
data class LteChannelUi (
    /** The LTE band. */
    @get:JvmName("getBand_Mh2AYeg") var band: kotlin.UShort, 
    /** `true` for uplink, `false` for downlink. */
    var uplink: kotlin.Boolean, 
    /** Downlink frequency in MHz, if known. */
    var dlMhz: kotlin.Double?, 
    /** Uplink frequency in MHz, if known. */
    var ulMhz: kotlin.Double?, 
    /** Ready-to-display label. */
    var label: kotlin.String
) {
    constructor(band: Short, uplink: kotlin.Boolean, dlMhz: kotlin.Double?, ulMhz: kotlin.Double?, label: kotlin.String, marker: unnamed.DefaultConstructorMarker?) : this(band.toUShort(), uplink, dlMhz, ulMhz, label)
    /**
     * Gives extensions a home on the type. Equality also compares label and both frequencies.
     */
    companion object
}
