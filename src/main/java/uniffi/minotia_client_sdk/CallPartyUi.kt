package uniffi.minotia_client_sdk

/**
 * A party to a call-alert, identified by id, kind, optional name and optional
 * unit number and agency.
 */
data class CallPartyUi(
    var id: String,
    var kind: PartyKindUi,
    var name: String?,
    var unitNumber: UInt?,
    var unitAgency: UInt?,
)
