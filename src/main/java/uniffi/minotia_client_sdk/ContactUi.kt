package uniffi.minotia_client_sdk

/**
 * One contact row: a user or a unit, with the flags the contact list sorts by.
 */
data class ContactUi(
    var id: kotlin.String,
    var name: kotlin.String,
    var kind: PartyKindUi,
    @get:JvmName("getUnitNumber_0hXNFcg") var unitNumber: unnamed.OptionalUInt?,
    @get:JvmName("getUnitAgency_0hXNFcg") var unitAgency: unnamed.OptionalUInt?,
    var pinned: kotlin.Boolean,
    var favourite: kotlin.Boolean,
    /** Calls from this contact ring even when the phone is muted. */
    var alwaysRings: kotlin.Boolean,
    /** Null until the contact's presence is known. */
    var online: kotlin.Boolean?
) {
    constructor(id: kotlin.String, name: kotlin.String, kind: PartyKindUi, unitNumber: unnamed.OptionalUInt?, unitAgency: unnamed.OptionalUInt?, pinned: kotlin.Boolean, favourite: kotlin.Boolean, alwaysRings: kotlin.Boolean, online: kotlin.Boolean?, marker: unnamed.DefaultConstructorMarker?) : this(id, name, kind, unitNumber, unitAgency, pinned, favourite, alwaysRings, online)
    /**
     * Empty, but it lets extension functions be declared on ContactUi.Companion.
     */
    companion object
}
