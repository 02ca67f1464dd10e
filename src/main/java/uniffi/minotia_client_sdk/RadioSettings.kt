package uniffi.minotia_client_sdk

/**
 * Nastaveni radia (server, identita zarizeni, ucet a zobrazovaci rezimy).
 */
data class RadioSettings(
    var server: String,
    var serverCertSha256: String,
    var tenantId: ULong,
    var ueId: ULong,
    var badge: String,
    var pin: String,
    var talkgroupId: ULong,
    var deviceImei: String,
    var accountUser: String,
    var accountPassword: String,
    var chooseImei: String,
    var enrollToken: String,
    var appVersionCode: ULong? = null,
    var appVersionName: String? = null,
    var deviceBuild: DeviceBuildUi? = null,
    // Zalozni server a otisk jeho certifikatu.
    var serverB: String = "",
    var serverBCertSha256: String = "",
    var clientName: String = "",
    var showsEmergencies: Boolean = false,
    var showsEmergencyMap: Boolean = false,
    var accountEmail: String = "",
    var phoneName: String? = null,
    var showsOwnDevices: Boolean = false,
    var showsPictures: Boolean = false,
    var storeChannel: StoreChannelUi? = null,
    var supportsOffDuty: Boolean = false,
) {
    /**
     * Kept empty so extension functions and properties can be declared on RadioSettings.Companion
     * and called through the class name. Removing it breaks every such declaration.
     */
    companion object
}
