/*
 * Holds one radio configuration as a mutable data class. It pairs the primary and backup server
 * addresses each with a certificate SHA-256 fingerprint, and keeps the tenant, device and
 * talkgroup ids as unsigned 64-bit values. It also carries login and enrollment credentials, app
 * version and build info, and flags for which screens to show. Fields after enrollToken have
 * defaults, so callers may omit them, and the unsigned getters keep fixed JVM names for Java
 * callers.
 */
package uniffi.minotia_client_sdk

/**
 * Nastaveni radia (server, identita zarizeni, ucet a zobrazovaci rezimy).
 */
data class RadioSettings(
    var server: String,
    var serverCertSha256: String,
    @get:JvmName("getTenantId_s_VKNKU") var tenantId: ULong,
    @get:JvmName("getUeId_s_VKNKU") var ueId: ULong,
    var badge: String,
    var pin: String,
    @get:JvmName("getTalkgroupId_s_VKNKU") var talkgroupId: ULong,
    var deviceImei: String,
    var accountUser: String,
    var accountPassword: String,
    var chooseImei: String,
    var enrollToken: String,
    @get:JvmName("getAppVersionCode_6VbMDqA") var appVersionCode: unnamed.UnsignedLong? = null,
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
     * Accepts signed Long ids and reinterprets their bits with toULong(), so 5L stays 5 while -1L
     * becomes 18446744073709551615. Every parameter is required here, and the marker argument is
     * not read.
     */
    constructor(server: String, serverCertSha256: String, tenantId: Long, ueId: Long, badge: String, pin: String, talkgroupId: Long, deviceImei: String, accountUser: String, accountPassword: String, chooseImei: String, enrollToken: String, appVersionCode: unnamed.UnsignedLong?, appVersionName: String?, deviceBuild: DeviceBuildUi?, serverB: String, serverBCertSha256: String, clientName: String, showsEmergencies: Boolean, showsEmergencyMap: Boolean, accountEmail: String, phoneName: String?, showsOwnDevices: Boolean, showsPictures: Boolean, storeChannel: StoreChannelUi?, supportsOffDuty: Boolean, marker: unnamed.DefaultConstructorMarker?) : this(server, serverCertSha256, tenantId.toULong(), ueId.toULong(), badge, pin, talkgroupId.toULong(), deviceImei, accountUser, accountPassword, chooseImei, enrollToken, appVersionCode, appVersionName, deviceBuild, serverB, serverBCertSha256, clientName, showsEmergencies, showsEmergencyMap, accountEmail, phoneName, showsOwnDevices, showsPictures, storeChannel, supportsOffDuty)
    /**
     * Empty companion, with no members of its own.
     */
    companion object
}
