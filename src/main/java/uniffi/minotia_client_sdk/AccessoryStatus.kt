package uniffi.minotia_client_sdk

/**
 * One bound accessory's status.
 */
public data class AccessoryStatus (
        /** The accessory's class. */
        public var kind: AccessoryKind,
        /** The accessory's model name. */
        public var model: kotlin.String,
        /** The accessory's battery level, if it sent one. */
        public @get:JvmName("getBatteryPct_7PGSa80") var batteryPct: unnamed.UnsignedByte?,
        /** The state of the accessory's PTT key. */
        public var ptt: kotlin.Boolean
) {
    constructor(kind: AccessoryKind, model: kotlin.String, batteryPct: unnamed.UnsignedByte?, ptt: kotlin.Boolean, marker: unnamed.DefaultConstructorMarker?) : this(kind, model, batteryPct, ptt)
    /**
     * Extension functions declared on AccessoryStatus.Companion can be called on the type name, as
     * AccessoryStatus.f().
     */
    public companion object
}
