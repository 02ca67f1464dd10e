/*
 * Describes one membership profile as a mutable data class, where membershipId and agencyName are
 * required and agencyNumber, callsign and unitNumber may be null.
 */
package uniffi.minotia_client_sdk

data class ProfileUi(
    var membershipId: String, 
    var agencyName: String, 
    @get:JvmName("getAgencyNumber_0hXNFcg") var agencyNumber: unnamed.OptionalUInt?, 
    var callsign: String?, 
    @get:JvmName("getUnitNumber_0hXNFcg") var unitNumber: unnamed.OptionalUInt?
) {
    /**
     * Passes every argument but the ignored marker on to the primary constructor.
     */
    constructor(membershipId: String, agencyName: String, agencyNumber: unnamed.OptionalUInt?, callsign: String?, unitNumber: unnamed.OptionalUInt?, marker: unnamed.DefaultConstructorMarker?) : this(membershipId, agencyName, agencyNumber, callsign, unitNumber)
    companion object
}
