/*
 * Groups profiles with an activeMembership string that may be null.
 */
package uniffi.minotia_client_sdk

data class ProfilesUi(
    var profiles: List<ProfileUi>, 
    var activeMembership: String?
) {
    companion object
}
