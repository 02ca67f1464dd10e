package uniffi.minotia_client_sdk

/** One word with its start and end time in milliseconds and its character offsets. */
data class WordUi(
    var startMs: UInt,
    var endMs: UInt,
    var charStart: UInt,
    var charEnd: UInt
) {
    /**
     * The empty companion object gives extension functions a place on WordUi.Companion.
     */
    companion object
}
