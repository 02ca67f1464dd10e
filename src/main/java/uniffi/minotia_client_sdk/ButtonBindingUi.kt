/*
 * Ties one button key and press type to an action.
 */
package uniffi.minotia_client_sdk

/**
 * One binding row.
 */
data class ButtonBindingUi(
    var `key`: ButtonKeyUi, 
    var `press`: ButtonPressUi, 
    var `action`: ButtonActionUi
) {
    companion object
}
