package uniffi.minotia_client_sdk

/**
 * Directory search list. `more` is true when further pages exist.
 * `held` is null for a live result.
 */
data class DirectoryResultUi(
    @get:JvmName("getQueryId_s_VKNKU") var `queryId`: kotlin.ULong,
    var `entries`: List<ContactUi>,
    var `more`: kotlin.Boolean,
    var `held`: kotlin.String?
) {
    constructor(queryId: Long, entries: List<ContactUi>, more: kotlin.Boolean, held: kotlin.String?, marker: unnamed.DefaultConstructorMarker?) : this(queryId.toULong(), entries, more, held)
    /**
     * Empty companion lets callers attach extension functions to this type.
     */
    companion object
}
