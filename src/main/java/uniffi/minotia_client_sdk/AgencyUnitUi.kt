package uniffi.minotia_client_sdk

/**
 * One unit on the device's agency, with where it is ([`UnitFixUi`]) when known.
 */
public data class AgencyUnitUi (
        public var deviceId: kotlin.String,
        public var userId: kotlin.String,
        public var name: kotlin.String,
        public var kind: OwnDeviceKindUi,
        public var online: kotlin.Boolean,
        /** Epoch ms when the unit was last seen; null if not yet seen. */
        public @get:JvmName("getLastSeenMs_6VbMDqA") var lastSeenMs: unnamed.UnsignedLong?,
        /** The unit's current position, if known. */
        public var fix: UnitFixUi?,
        /** The unit's reach; null until known. */
        public var link: ReachStateUi? = null
) {
    constructor(deviceId: kotlin.String, userId: kotlin.String, name: kotlin.String, kind: OwnDeviceKindUi, online: kotlin.Boolean, lastSeenMs: unnamed.UnsignedLong?, fix: UnitFixUi?, link: ReachStateUi?, marker: unnamed.DefaultConstructorMarker?) : this(deviceId, userId, name, kind, online, lastSeenMs, fix, link)
    /**
     * Extension functions declared on AgencyUnitUi.Companion can be called on the type name; link
     * defaults to null, so callers may leave it out.
     */
    public companion object
}
