package uniffi.minotia_client_sdk

/**
 * One named site: its id and an optional name.
 */
data class SiteNameUi (
    var `siteId`: kotlin.ULong, 
    var `name`: kotlin.String?
) {
    
    /**
     * siteId is unsigned 64-bit, and name is null when the site has no name.
     */
    companion object
}
