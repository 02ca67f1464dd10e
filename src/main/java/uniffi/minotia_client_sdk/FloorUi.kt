/*
 * Models the floor state shown to the user as a closed set of nine cases. Two are stateless
 * singletons, and seven are data classes that carry talker, talkgroup, queue, delay and cause
 * values. Because the class is sealed, callers can branch on it with an exhaustive when. Each data
 * case holds its numbers as unsigned Kotlin types. Each also has a secondary constructor that
 * takes signed integers, plus a marker argument it never reads, and reinterprets their bits as
 * unsigned.
 */
package uniffi.minotia_client_sdk

sealed class FloorUi {

    object Idle : FloorUi()
    object Requesting : FloorUi()
    /**
     * Only weakSignal is required; the alias and receiving details default to null.
     */
    data class Talking(
        val weakSignal: Boolean,
        val ownAlias: String? = null,
        val receiving: ReceivingUi? = null,
    ) : FloorUi() {
        companion object
    }
    /**
     * The position ranges from 0 to 65535. A Short of -1 passed to the secondary constructor
     * becomes 65535.
     */
    data class Queued(@get:JvmName("getPosition_Mh2AYeg") val position: UShort) : FloorUi() {
        constructor(position: Short, marker: unnamed.DefaultConstructorMarker?) : this(position.toUShort())
        companion object
    }
    data class Denied(@get:JvmName("getCause_s_VKNKU") val cause: ULong) : FloorUi() {
        /**
         * toULong keeps all 64 bits, so a cause of -1 arrives as 18446744073709551615.
         */
        constructor(cause: Long, marker: unnamed.DefaultConstructorMarker?) : this(cause.toULong())
        companion object
    }
    data class Revoked(@get:JvmName("getCause_s_VKNKU") val cause: ULong) : FloorUi() {
        constructor(cause: Long, marker: unnamed.DefaultConstructorMarker?) : this(cause.toULong())
        companion object
    }
    data class Recording(@get:JvmName("getTalkgroupId_s_VKNKU") val talkgroupId: ULong) : FloorUi() {
        constructor(talkgroupId: Long, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong())
        companion object
    }
    /**
     * The trailing fields default to null, so this case can be built from its first five values
     * alone.
     */
    data class Listening(
        @get:JvmName("getTalkerUserId_s_VKNKU") val talkerUserId: ULong,
        val otherOwnDevice: Boolean,
        @get:JvmName("getTalkgroupId_s_VKNKU") val talkgroupId: ULong,
        @get:JvmName("getDelayMs_s_VKNKU") val delayMs: ULong,
        val late: LateUi?,
        val talkerAlias: String? = null,
        val receiving: ReceivingUi? = null,
        @get:JvmName("getTalkerUnitNumber_0hXNFcg") val talkerUnitNumber: unnamed.OptionalUInt? = null,
        @get:JvmName("getTalkerAgencyNumber_0hXNFcg") val talkerAgencyNumber: unnamed.OptionalUInt? = null,
        val talkerId: String? = null,
    ) : FloorUi() {
        /**
         * Every field is passed explicitly. Only the three Long values are converted to ULong; the
         * other arguments pass through unchanged.
         */
        constructor(talkerUserId: Long, otherOwnDevice: Boolean, talkgroupId: Long, delayMs: Long, late: LateUi?, talkerAlias: String?, receiving: ReceivingUi?, talkerUnitNumber: unnamed.OptionalUInt?, talkerAgencyNumber: unnamed.OptionalUInt?, talkerId: String?, marker: unnamed.DefaultConstructorMarker?) : this(talkerUserId.toULong(), otherOwnDevice, talkgroupId.toULong(), delayMs.toULong(), late, talkerAlias, receiving, talkerUnitNumber, talkerAgencyNumber, talkerId)
        companion object
    }
    data class RxPending(
        @get:JvmName("getTalkgroupId_s_VKNKU") val talkgroupId: ULong,
        @get:JvmName("getWaiting_XRpZGF0") val waiting: unnamed.UnsignedShort?,
        val reason: HoldReasonUi?,
        val ownTransmission: Boolean,
    ) : FloorUi() {
        constructor(talkgroupId: Long, waiting: unnamed.UnsignedShort?, reason: HoldReasonUi?, ownTransmission: Boolean, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong(), waiting, reason, ownTransmission)
        companion object
    }

    companion object
}
