package uniffi.minotia_client_sdk

/**
 * Directory search list. `more` is true when further pages exist.
 * `held` is null for a live result.
 */
data class DirectoryResultUi(
    var `queryId`: kotlin.ULong,
    var `entries`: List<ContactUi>,
    var `more`: kotlin.Boolean,
    var `held`: kotlin.String?
) {
    /**
     * Empty companion lets callers attach extension functions to this type.
     */
    companion object
}
