package uniffi.minotia_client_sdk

/**
 * A command sent to this device. [kind] tells which command it is; the remaining fields are the
 * per-command payload, flattened into one struct, and only the fields that belong to [kind] are
 * meaningful.
 */
data class DeviceCommandUi(
    /** Identifies the command. */
    @get:JvmName("getCommandId_s_VKNKU") var commandId: ULong,
    /** Which command this is, and so which of the payload fields are set. */
    var kind: DeviceCommandKindUi,
    var url: String,
    var sha256Hex: String,
    @get:JvmName("getVersionCode_6VbMDqA") var versionCode: unnamed.UnsignedLong?,
    var uploadToken: String,
    var logFull: kotlin.Boolean,
    var endpointsVisible: kotlin.Boolean = false,
    var settings: DeviceSettingsUi? = null,
    @get:JvmName("getInhibitVersion_6VbMDqA") var inhibitVersion: unnamed.UnsignedLong? = null
) {
    constructor(commandId: Long, kind: DeviceCommandKindUi, url: String, sha256Hex: String, versionCode: unnamed.UnsignedLong?, uploadToken: String, logFull: kotlin.Boolean, endpointsVisible: kotlin.Boolean, settings: DeviceSettingsUi?, inhibitVersion: unnamed.UnsignedLong?, marker: unnamed.DefaultConstructorMarker?) : this(commandId.toULong(), kind, url, sha256Hex, versionCode, uploadToken, logFull, endpointsVisible, settings, inhibitVersion)
    /**
     * Empty, but it lets extension functions and properties be declared on the type itself and
     * called as DeviceCommandUi.name.
     */
    companion object
}
