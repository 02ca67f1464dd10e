/*
 * Mutable record of a guest talker's agency number, agency name and unit label. The secondary
 * constructor reinterprets a signed Int as the UInt agency number.
 */
package uniffi.minotia_client_sdk

data class GuestTalkerUi(
    @get:JvmName("getAgencyNumber_pVg5ArA") var agencyNumber: UInt,
    var agencyName: String?,
    var unitLabel: String?,
) {
    constructor(agencyNumber: Int, agencyName: String?, unitLabel: String?, marker: unnamed.DefaultConstructorMarker?) : this(agencyNumber.toUInt(), agencyName, unitLabel)
    companion object
}
