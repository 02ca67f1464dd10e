/*
 * Tracks progress for the entry with this id as elapsed against total milliseconds, along with a
 * paused flag.
 */
package uniffi.minotia_client_sdk

data class HistoryPosition (
    var `id`: kotlin.String, 
    @get:JvmName("getElapsedMs_s_VKNKU") var `elapsedMs`: kotlin.ULong, 
    @get:JvmName("getTotalMs_s_VKNKU") var `totalMs`: kotlin.ULong, 
    var `paused`: kotlin.Boolean
) {
    /**
     * Reinterprets signed Long arguments as ULong, so a negative elapsedMs turns into a very large
     * value.
     */
    constructor(id: kotlin.String, elapsedMs: Long, totalMs: Long, paused: kotlin.Boolean, marker: unnamed.DefaultConstructorMarker?) : this(id, elapsedMs.toULong(), totalMs.toULong(), paused)
    companion object
}
