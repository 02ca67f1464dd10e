/*
 * Holds a mutable record of the Sat mode state for the UI; userChoice may be null, and fromAdmin
 * and rxOnly default to false.
 */
package uniffi.minotia_client_sdk

data class SatModeUi (
    var `active`: kotlin.Boolean, 
    var `policy`: SatPolicyMode, 
    var `allowToggle`: kotlin.Boolean, 
    var `userChoice`: kotlin.Boolean?, 
    var `autoOn`: kotlin.Boolean, 
    var `fromAdmin`: kotlin.Boolean = false, 
    var `rxOnly`: kotlin.Boolean = false
) {
    
    companion object
}
