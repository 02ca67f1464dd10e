/*
 * Holds one history record as a mutable data class. It covers the record's kind, talkgroup, call
 * and peer identifiers, talker details, unit fields, start time, duration, four status flags and
 * an optional expiry. Numeric fields are unsigned (ULong, UInt), and each getter's JVM name is
 * fixed by its annotation.
 */
package uniffi.minotia_client_sdk

data class HistoryEntryUi (
    var `id`: kotlin.String, 
    var `kind`: HistoryKindUi, 
    @get:JvmName("getTalkgroupId_s_VKNKU") var `talkgroupId`: kotlin.ULong, 
    var `callId`: kotlin.String?, 
    var `peerId`: kotlin.String?, 
    @get:JvmName("getTalkerUserId_s_VKNKU") var `talkerUserId`: kotlin.ULong, 
    var `talkerAlias`: kotlin.String?, 
    @get:JvmName("getUnitNumber_0hXNFcg") var `unitNumber`: unnamed.OptionalUInt?, 
    @get:JvmName("getUnitAgency_0hXNFcg") var `unitAgency`: unnamed.OptionalUInt?, 
    @get:JvmName("getStartedAtMs_s_VKNKU") var `startedAtMs`: kotlin.ULong, 
    @get:JvmName("getDurationMs_pVg5ArA") var `durationMs`: kotlin.UInt, 
    var `sent`: kotlin.Boolean, 
    var `late`: kotlin.Boolean, 
    var `missed`: kotlin.Boolean, 
    var `emergency`: kotlin.Boolean, 
    @get:JvmName("getExpiresAtMs_6VbMDqA") var `expiresAtMs`: unnamed.UnsignedLong?, 
    var `talkerId`: kotlin.String = "", 
) {
    /**
     * Accepts signed Long and Int values and converts them with toULong or toUInt, which keeps the
     * bit pattern. For example, a talkgroupId of -1L becomes 18446744073709551615, and a
     * durationMs of -1 becomes 4294967295. The marker argument is never read.
     */
    constructor(id: kotlin.String, kind: HistoryKindUi, talkgroupId: Long, callId: kotlin.String?, peerId: kotlin.String?, talkerUserId: Long, talkerAlias: kotlin.String?, unitNumber: unnamed.OptionalUInt?, unitAgency: unnamed.OptionalUInt?, startedAtMs: Long, durationMs: Int, sent: kotlin.Boolean, late: kotlin.Boolean, missed: kotlin.Boolean, emergency: kotlin.Boolean, expiresAtMs: unnamed.UnsignedLong?, talkerId: kotlin.String, marker: unnamed.DefaultConstructorMarker?) : this(id, kind, talkgroupId.toULong(), callId, peerId, talkerUserId.toULong(), talkerAlias, unitNumber, unitAgency, startedAtMs.toULong(), durationMs.toUInt(), sent, late, missed, emergency, expiresAtMs, talkerId)
    companion object
}
