/*
 * Models a burst result as one of two variants, Rx or Tx. Each variant is keyed by an unsigned
 * talkgroup id and carries unsigned counts and an optional grade, so a when over the sealed class
 * must cover both.
 */
package uniffi.minotia_client_sdk

sealed class BurstResultUi {
    
    data class Rx(
        @get:JvmName("getTalkgroupId_s_VKNKU") val `talkgroupId`: kotlin.ULong, 
        @get:JvmName("getExpected_pVg5ArA") val `expected`: kotlin.UInt, 
        @get:JvmName("getReceived_pVg5ArA") val `received`: kotlin.UInt, 
        @get:JvmName("getRecovered_pVg5ArA") val `recovered`: kotlin.UInt, 
        @get:JvmName("getConcealed_pVg5ArA") val `concealed`: kotlin.UInt, 
        val `grade`: GradeUi?
    ) : BurstResultUi(){
        /**
         * Reinterprets each signed argument as unsigned, so a count of -1 becomes 4294967295 and a
         * talkgroup id of -1L becomes 18446744073709551615.
         */
        constructor(talkgroupId: Long, expected: Int, received: Int, recovered: Int, concealed: Int, grade: GradeUi?, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong(), expected.toUInt(), received.toUInt(), recovered.toUInt(), concealed.toUInt(), grade)
        companion object
    }
    
    data class Tx(
        @get:JvmName("getTalkgroupId_s_VKNKU") val `talkgroupId`: kotlin.ULong, 
        @get:JvmName("getExpected_pVg5ArA") val `expected`: kotlin.UInt, 
        @get:JvmName("getUnionHeld_pVg5ArA") val `unionHeld`: kotlin.UInt, 
        val `grade`: GradeUi?
    ) : BurstResultUi(){
        /**
         * Converts its arguments the same way as Rx, keeping their bits, and drops marker.
         */
        constructor(talkgroupId: Long, expected: Int, unionHeld: Int, grade: GradeUi?, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong(), expected.toUInt(), unionHeld.toUInt(), grade)
        companion object
    }
    
    
    companion object
}
