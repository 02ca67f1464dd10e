package uniffi.minotia_client_sdk

/**
 * One NR channel option: band, carrier frequencies in MHz and a short
 * label.
 */
data class NrChannelUi (
    @get:JvmName("getBand_Mh2AYeg") var band: kotlin.UShort, 
    /** MHz — downlink carrier frequency. */
    var dlMhz: kotlin.Double, 
    /** MHz — uplink frequency; `null` when absent. */
    var ulMhz: kotlin.Double?, 
    /** Short form for state strings and UIs. */
    var label: kotlin.String
) {
    constructor(band: Short, dlMhz: kotlin.Double, ulMhz: kotlin.Double?, label: kotlin.String, marker: unnamed.DefaultConstructorMarker?) : this(band.toUShort(), dlMhz, ulMhz, label)
    /**
     * Equality compares the MHz values exactly, so 3500.0 and 3500.0000001 count as different
     * channels.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    companion object
}
