package uniffi.minotia_client_sdk

/**
 * Sealed, so a when over Rx and Tx needs no else branch; an Rx never equals a Tx.
 */
sealed class BurstResultUi {
    
    data class Rx(
        val `talkgroupId`: kotlin.ULong, 
        val `expected`: kotlin.UInt, 
        val `received`: kotlin.UInt, 
        val `recovered`: kotlin.UInt, 
        val `concealed`: kotlin.UInt, 
        val `grade`: GradeUi?
    ) : BurstResultUi(){
        companion object
    }
    
    data class Tx(
        val `talkgroupId`: kotlin.ULong, 
        val `expected`: kotlin.UInt, 
        val `unionHeld`: kotlin.UInt, 
        val `grade`: GradeUi?
    ) : BurstResultUi(){
        companion object
    }
    
    
    companion object
}
