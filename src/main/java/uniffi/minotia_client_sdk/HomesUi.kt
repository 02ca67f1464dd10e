package uniffi.minotia_client_sdk

/**
 * The two-home status block, exposed flat.
 */
data class HomesUi (
    /** Dual-homing configured. `false` is the single-home default. */
    var dual: kotlin.Boolean, 
    /** The site the subscriber is actively attached through. */
    @get:JvmName("getActiveSiteId_s_VKNKU") var activeSiteId: kotlin.ULong, 
    /** Whether the active site is home 0. */
    var activeIsHome0: kotlin.Boolean, 
    /** Home 0's leg is up. */
    var home0Up: kotlin.Boolean, 
    /** Home 1's leg is up. */
    var home1Up: kotlin.Boolean, 
    /** Whether home trunking is enabled. */
    var trunking: kotlin.Boolean, 
    /** Cause of the most recent home switch; `null` if none. */
    var lastSwitchReason: HomeSwitchReasonUi?, 
    /** Display name of the active site; `null` when unknown. */
    var activeSiteName: kotlin.String?, 
    /** Known site display names. */
    var siteNames: List<SiteNameUi>
) {
    constructor(dual: kotlin.Boolean, activeSiteId: Long, activeIsHome0: kotlin.Boolean, home0Up: kotlin.Boolean, home1Up: kotlin.Boolean, trunking: kotlin.Boolean, lastSwitchReason: HomeSwitchReasonUi?, activeSiteName: kotlin.String?, siteNames: List<SiteNameUi>, marker: unnamed.DefaultConstructorMarker?) : this(dual, activeSiteId.toULong(), activeIsHome0, home0Up, home1Up, trunking, lastSwitchReason, activeSiteName, siteNames)
    /**
     * Equality spans every field, including siteNames element by element, so a renamed site alone
     * makes two snapshots unequal; the companion hosts extensions.
     */
    companion object
}
