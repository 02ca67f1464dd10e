package uniffi.minotia_client_sdk

/**
 * Stav prijmu: hodnoty receiving a waking a priznak premosteni.
 */
data class ReceivingUi(
    @get:JvmName("getReceiving_pVg5ArA") var receiving: UInt,
    @get:JvmName("getWaking_pVg5ArA") var waking: UInt,
    var bridged: Boolean,
) {
    constructor(receiving: Int, waking: Int, bridged: Boolean, marker: unnamed.DefaultConstructorMarker?) : this(receiving.toUInt(), waking.toUInt(), bridged)
    /**
     * Empty companion so extensions can be declared on ReceivingUi.Companion.
     */
    companion object
}
