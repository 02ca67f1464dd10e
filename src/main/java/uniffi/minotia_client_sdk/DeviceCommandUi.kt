package uniffi.minotia_client_sdk

/**
 * A command sent to this device. [kind] tells which command it is; the remaining fields are the
 * per-command payload, flattened into one struct, and only the fields that belong to [kind] are
 * meaningful.
 */
data class DeviceCommandUi(
    /** Identifies the command. */
    var commandId: ULong,
    /** Which command this is, and so which of the payload fields are set. */
    var kind: DeviceCommandKindUi,
    var url: String,
    var sha256Hex: String,
    var versionCode: ULong?,
    var uploadToken: String,
    var logFull: kotlin.Boolean,
    var endpointsVisible: kotlin.Boolean = false,
    var settings: DeviceSettingsUi? = null,
    var inhibitVersion: ULong? = null
) {
    /**
     * Empty, but it lets extension functions and properties be declared on the type itself and
     * called as DeviceCommandUi.name.
     */
    companion object
}
