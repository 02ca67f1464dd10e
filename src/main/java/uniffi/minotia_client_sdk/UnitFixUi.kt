package uniffi.minotia_client_sdk

/** A unit's position fix with its accuracy in metres and its time in milliseconds. */
data class UnitFixUi(
    var lat: Double,
    var lon: Double,
    var accuracyM: UInt,
    var fixAtMs: ULong
) {
    /**
     * This is left empty so that extensions can hang off UnitFixUi.Companion.
     */
    companion object
}
