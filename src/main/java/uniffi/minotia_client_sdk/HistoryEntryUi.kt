package uniffi.minotia_client_sdk

/**
 * All fields are var, so changing one after insertion changes equals and hashCode and strands the
 * entry in a hash set or map.
 */
data class HistoryEntryUi (
    var `id`: kotlin.String, 
    var `kind`: HistoryKindUi, 
    var `talkgroupId`: kotlin.ULong, 
    var `callId`: kotlin.String?, 
    var `peerId`: kotlin.String?, 
    var `talkerUserId`: kotlin.ULong, 
    var `talkerAlias`: kotlin.String?, 
    var `unitNumber`: kotlin.UInt?, 
    var `unitAgency`: kotlin.UInt?, 
    var `startedAtMs`: kotlin.ULong, 
    var `durationMs`: kotlin.UInt, 
    var `sent`: kotlin.Boolean, 
    var `late`: kotlin.Boolean, 
    var `missed`: kotlin.Boolean, 
    var `emergency`: kotlin.Boolean, 
    var `expiresAtMs`: kotlin.ULong?, 
    var `talkerId`: kotlin.String = "", 
) {
    companion object
}
