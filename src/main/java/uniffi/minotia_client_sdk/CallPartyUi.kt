package uniffi.minotia_client_sdk

/**
 * A party to a call-alert, identified by id, kind, optional name and optional
 * unit number and agency.
 */
data class CallPartyUi(
    var id: String,
    var kind: PartyKindUi,
    var name: String?,
    @get:JvmName("getUnitNumber_0hXNFcg") var unitNumber: unnamed.OptionalUInt?,
    @get:JvmName("getUnitAgency_0hXNFcg") var unitAgency: unnamed.OptionalUInt?,
) {
    constructor(id: String, kind: PartyKindUi, name: String?, unitNumber: unnamed.OptionalUInt?, unitAgency: unnamed.OptionalUInt?, marker: unnamed.DefaultConstructorMarker?) : this(id, kind, name, unitNumber, unitAgency)
}
