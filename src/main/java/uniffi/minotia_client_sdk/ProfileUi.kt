package uniffi.minotia_client_sdk

/**
 * agencyNumber and unitNumber are unsigned UInt, and either may be null.
 */
data class ProfileUi(
    var membershipId: String, 
    var agencyName: String, 
    var agencyNumber: UInt?, 
    var callsign: String?, 
    var unitNumber: UInt?
) {
    companion object
}
