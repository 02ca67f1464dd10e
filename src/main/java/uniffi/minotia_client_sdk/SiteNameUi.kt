package uniffi.minotia_client_sdk

/**
 * One named site: its id and an optional name.
 */
data class SiteNameUi (
    @get:JvmName("getSiteId_s_VKNKU") var `siteId`: kotlin.ULong, 
    var `name`: kotlin.String?
) {
    constructor(siteId: Long, name: kotlin.String?, marker: unnamed.DefaultConstructorMarker?) : this(siteId.toULong(), name)
    
    /**
     * siteId is unsigned 64-bit, and name is null when the site has no name.
     */
    companion object
}
