package uniffi.minotia_client_sdk

/**
 * Fields are var, so mutating one changes equals and hashCode and breaks hash-based lookups.
 */
data class GuestTalkerUi(
    var agencyNumber: UInt,
    var agencyName: String?,
    var unitLabel: String?,
) {
    companion object
}
