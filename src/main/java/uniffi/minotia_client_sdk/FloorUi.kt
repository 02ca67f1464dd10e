package uniffi.minotia_client_sdk

/**
 * Sealed: a `when` over FloorUi needs no else branch, and adding a state breaks every such `when`
 * until it is handled.
 */
sealed class FloorUi {

    object Idle : FloorUi()
    object Requesting : FloorUi()
    data class Talking(
        val weakSignal: Boolean,
        val ownAlias: String? = null,
        val receiving: ReceivingUi? = null,
    ) : FloorUi() {
        companion object
    }
    data class Queued(val position: UShort) : FloorUi() {
        companion object
    }
    data class Denied(val cause: ULong) : FloorUi() {
        companion object
    }
    data class Revoked(val cause: ULong) : FloorUi() {
        companion object
    }
    data class Recording(val talkgroupId: ULong) : FloorUi() {
        companion object
    }
    /**
     * The fields up to and including late have no defaults, so late must be passed even when it is
     * null.
     */
    data class Listening(
        val talkerUserId: ULong,
        val otherOwnDevice: Boolean,
        val talkgroupId: ULong,
        val delayMs: ULong,
        val late: LateUi?,
        val talkerAlias: String? = null,
        val receiving: ReceivingUi? = null,
        val talkerUnitNumber: UInt? = null,
        val talkerAgencyNumber: UInt? = null,
        val talkerId: String? = null,
    ) : FloorUi() {
        companion object
    }
    data class RxPending(
        val talkgroupId: ULong,
        val waiting: UShort?,
        val reason: HoldReasonUi?,
        val ownTransmission: Boolean,
    ) : FloorUi() {
        companion object
    }

    companion object
}
