package uniffi.minotia_client_sdk

/**
 * The contact list in its three sections. A contact may appear in more than one.
 */
data class ContactsUi(
    var favourites: List<ContactUi>,
    var pinned: List<ContactUi>,
    var agency: List<ContactUi>
) {
    /**
     * Empty, but it lets extension functions be declared on ContactsUi.Companion.
     */
    companion object
}
