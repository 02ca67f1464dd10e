package uniffi.minotia_client_sdk

/**
 * Stav prijmu: hodnoty receiving a waking a priznak premosteni.
 */
data class ReceivingUi(
    var receiving: UInt,
    var waking: UInt,
    var bridged: Boolean,
) {
    /**
     * Empty companion so extensions can be declared on ReceivingUi.Companion.
     */
    companion object
}
