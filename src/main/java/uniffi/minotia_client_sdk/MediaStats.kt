/*
 * Holds one snapshot of media receive statistics as eleven unsigned 64-bit counters plus an
 * optional received level in dBFS. As a mutable data class, its equality, hashCode and copy
 * compare all twelve fields.
 */
package uniffi.minotia_client_sdk

/** Media receive statistics. */
data class MediaStats (
    @get:JvmName("getPrimary_s_VKNKU") var primary: kotlin.ULong, 
    @get:JvmName("getRed_s_VKNKU") var red: kotlin.ULong, 
    @get:JvmName("getLbrr_s_VKNKU") var lbrr: kotlin.ULong, 
    @get:JvmName("getFec_s_VKNKU") var fec: kotlin.ULong, 
    @get:JvmName("getRepaired_s_VKNKU") var repaired: kotlin.ULong, 
    @get:JvmName("getConcealed_s_VKNKU") var concealed: kotlin.ULong, 
    @get:JvmName("getLost_s_VKNKU") var lost: kotlin.ULong, 
    @get:JvmName("getLate_s_VKNKU") var late: kotlin.ULong, 
    @get:JvmName("getExpanded_s_VKNKU") var expanded: kotlin.ULong, 
    @get:JvmName("getCompressed_s_VKNKU") var compressed: kotlin.ULong, 
    @get:JvmName("getJitterTargetMs_s_VKNKU") var jitterTargetMs: kotlin.ULong, 
    /** Received audio level (dBFS), or `null`. */
    var rxLevelDbfs: kotlin.Int?
) {
    /**
     * Reinterprets each signed Long with toULong rather than checking its range, so -1L becomes
     * 18446744073709551615; rxLevelDbfs passes through unchanged and marker is ignored.
     */
    constructor(primary: Long, red: Long, lbrr: Long, fec: Long, repaired: Long, concealed: Long, lost: Long, late: Long, expanded: Long, compressed: Long, jitterTargetMs: Long, rxLevelDbfs: kotlin.Int?, marker: unnamed.DefaultConstructorMarker?) : this(primary.toULong(), red.toULong(), lbrr.toULong(), fec.toULong(), repaired.toULong(), concealed.toULong(), lost.toULong(), late.toULong(), expanded.toULong(), compressed.toULong(), jitterTargetMs.toULong(), rxLevelDbfs)
    /**
     * Empty, but lets extension functions be declared on MediaStats itself.
     */
    companion object
}
