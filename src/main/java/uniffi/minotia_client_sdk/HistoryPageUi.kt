/*
 * Carries one page of history entries plus an optional next cursor.
 */
package uniffi.minotia_client_sdk

data class HistoryPageUi (
    var `entries`: List<HistoryEntryUi>, 
    var `next`: kotlin.String?
) {
    companion object
}
