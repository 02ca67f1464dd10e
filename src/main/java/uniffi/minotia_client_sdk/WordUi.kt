package uniffi.minotia_client_sdk

/** One word with its start and end time in milliseconds and its character offsets. */
data class WordUi(
    @get:JvmName("getStartMs_pVg5ArA") var startMs: UInt,
    @get:JvmName("getEndMs_pVg5ArA") var endMs: UInt,
    @get:JvmName("getCharStart_pVg5ArA") var charStart: UInt,
    @get:JvmName("getCharEnd_pVg5ArA") var charEnd: UInt
) {
    constructor(startMs: Int, endMs: Int, charStart: Int, charEnd: Int, marker: unnamed.DefaultConstructorMarker?) : this(startMs.toUInt(), endMs.toUInt(), charStart.toUInt(), charEnd.toUInt())
    /**
     * The empty companion object gives extension functions a place on WordUi.Companion.
     */
    companion object
}
