package uniffi.minotia_client_sdk

/** Media receive statistics. */
data class MediaStats (
    var primary: kotlin.ULong, 
    var red: kotlin.ULong, 
    var lbrr: kotlin.ULong, 
    var fec: kotlin.ULong, 
    var repaired: kotlin.ULong, 
    var concealed: kotlin.ULong, 
    var lost: kotlin.ULong, 
    var late: kotlin.ULong, 
    var expanded: kotlin.ULong, 
    var compressed: kotlin.ULong, 
    var jitterTargetMs: kotlin.ULong, 
    /** Received audio level (dBFS), or `null`. */
    var rxLevelDbfs: kotlin.Int?
) {
    /**
     * Counters are ULong, so subtracting a larger value from a smaller one wraps around instead of
     * going negative.
     */
    companion object
}
