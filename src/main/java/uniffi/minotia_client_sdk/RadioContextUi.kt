package uniffi.minotia_client_sdk

/**
 * Device radio-context snapshot. Every cellular value is optional; a
 * missing field means "unknown".
 */
data class RadioContextUi(
    /** Active bearer. */
    var bearer: String, 
    /** Network `MCC-MNC`. */
    var mccMnc: String, 
    /** Hash of the cell identifier. */
    @get:JvmName("getCellIdHash_6VbMDqA") var cellIdHash: unnamed.UnsignedLong?, 
    /** RSRP in dBm; `null` = unknown. */
    var rsrpDbm: Int?, 
    /** RSRQ in dB; `null` = unknown. */
    var rsrqDb: Int?, 
    /** SINR in dB; `null` = unknown. */
    var sinrDb: Int?, 
    /** RSSI in dBm; `null` = unknown. */
    var rssiDbm: Int?, 
    /** Signal level; `null` = unknown. */
    @get:JvmName("getLevel_7PGSa80") var level: unnamed.UnsignedByte?, 
    /** Device battery in percent; `null` = unknown. */
    @get:JvmName("getBatteryPct_7PGSa80") var batteryPct: unnamed.UnsignedByte?, 
    /** Charging flag; `null` = unknown. */
    var charging: Boolean?, 
    /** Operator name; `""` = unknown. */
    var carrierName: String = "", 
    /** Physical cell id; `null` = unknown. */
    var pci: Int? = null, 
    /** Absolute RF channel number; `null` = unknown. */
    var earfcn: Int? = null, 
    /** Operating band number; `null` = unknown. */
    var band: Int? = null, 
    /** Timing advance; `null` = unknown. */
    var ta: Int? = null, 
    /** Channel quality indicator; `null` = unknown. */
    var cqi: Int? = null, 
    /** Channel bandwidth in kHz; `null` = unknown. */
    var bandwidthKhz: Int? = null, 
    /** Wi-Fi radio on/off; `null` = unknown. */
    var wifiEnabled: Boolean? = null, 
    /** Bluetooth adapter on/off; `null` = unknown. */
    var bluetoothEnabled: Boolean? = null
) {
    constructor(bearer: String, mccMnc: String, cellIdHash: unnamed.UnsignedLong?, rsrpDbm: Int?, rsrqDb: Int?, sinrDb: Int?, rssiDbm: Int?, level: unnamed.UnsignedByte?, batteryPct: unnamed.UnsignedByte?, charging: Boolean?, carrierName: String, pci: Int?, earfcn: Int?, band: Int?, ta: Int?, cqi: Int?, bandwidthKhz: Int?, wifiEnabled: Boolean?, bluetoothEnabled: Boolean?, marker: unnamed.DefaultConstructorMarker?) : this(bearer, mccMnc, cellIdHash, rsrpDbm, rsrqDb, sinrDb, rssiDbm, level, batteryPct, charging, carrierName, pci, earfcn, band, ta, cqi, bandwidthKhz, wifiEnabled, bluetoothEnabled)
}
