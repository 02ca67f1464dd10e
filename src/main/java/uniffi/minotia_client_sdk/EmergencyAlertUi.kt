/*
 * Holds one emergency alert as a mutable value object for display code: who raised it, unit and
 * person labels, start time, trigger, open-mic settings and kind. clearedBy defaults to null. A
 * secondary constructor takes the start time as a signed Long and converts it before delegating to
 * the primary constructor. equals, hashCode and toString are written out by hand over the same
 * eighteen properties in declaration order, so adding or removing a property means editing all
 * three together.
 */
package uniffi.minotia_client_sdk

/**
 * View-friendly emergency alert snapshot (Kotlin-idiomatic naming).
 */
data class EmergencyAlertUi(
    /**
     * Emergency identifier.
     */
    var `emergencyId`: kotlin.String,
    /**
     * Whether the emergency is currently active.
     */
    var `active`: kotlin.Boolean,
    /**
     * Initiating participant user id.
     */
    var `userId`: kotlin.String,
    /**
     * Initiating participant device id.
     */
    var `deviceId`: kotlin.String,
    /**
     * Optional user alias if known.
     */
    var `alias`: kotlin.String?,
    /**
     * Optional unit number when available.
     */
    @get:JvmName("getUnitNumber_0hXNFcg") var `unitNumber`: unnamed.OptionalUInt?,
    /**
     * Optional unit agency code when available.
     */
    @get:JvmName("getUnitAgency_0hXNFcg") var `unitAgency`: unnamed.OptionalUInt?,
    /**
     * Optional preformatted unit label when available.
     */
    var `unitLabel`: kotlin.String?,
    /**
     * Optional person display label when available.
     */
    var `personName`: kotlin.String?,
    /**
     * Optional discriminator for `personName`.
     */
    var `personSource`: EmergencyPersonSourceUi?,
    /**
     * Epoch milliseconds when the emergency started (UI-friendly).
     */
    @get:JvmName("getStartedAtMs_s_VKNKU") var `startedAtMs`: kotlin.ULong,
    /**
     * Trigger source (UI-level enum).
     */
    var `trigger`: EmergencyTriggerUi,
    /**
     * Whether the emergency configured a silent open mic.
     */
    var `silent`: kotlin.Boolean,
    /**
     * Talkgroup for emergency open mic, when configured.
     */
    @get:JvmName("getOpenMicTalkgroupId_6VbMDqA") var `openMicTalkgroupId`: unnamed.UnsignedLong?,
    /**
     * Whether triggered emergency floor has been granted (ACKed).
     */
    var `acked`: kotlin.Boolean,
    /**
     * Whether this alert should be interpreted as map-eligible.
     */
    var `map`: kotlin.Boolean,
    /**
     * Emergency kind.
     */
    var `kind`: EmergencyKindUi,
    var `clearedBy`: EmergencyClearedByUi? = null,
) {
    /**
     * Takes startedAtMs as a signed Long and reinterprets its bits with toULong, so non-negative
     * values pass through unchanged while -1L becomes 18446744073709551615. The trailing marker
     * argument is accepted but never read. clearedBy has no default here, so every argument must
     * be supplied.
     */
    constructor(emergencyId: kotlin.String, active: kotlin.Boolean, userId: kotlin.String, deviceId: kotlin.String, alias: kotlin.String?, unitNumber: unnamed.OptionalUInt?, unitAgency: unnamed.OptionalUInt?, unitLabel: kotlin.String?, personName: kotlin.String?, personSource: EmergencyPersonSourceUi?, startedAtMs: Long, trigger: EmergencyTriggerUi, silent: kotlin.Boolean, openMicTalkgroupId: unnamed.UnsignedLong?, acked: kotlin.Boolean, map: kotlin.Boolean, kind: EmergencyKindUi, clearedBy: EmergencyClearedByUi?, marker: unnamed.DefaultConstructorMarker?) : this(emergencyId, active, userId, deviceId, alias, unitNumber, unitAgency, unitLabel, personName, personSource, startedAtMs.toULong(), trigger, silent, openMicTalkgroupId, acked, map, kind, clearedBy)
    /**
     * Returns true for the same instance and false for anything that is not an EmergencyAlertUi.
     * Otherwise it compares each property with == in declaration order and stops at the first
     * mismatch. Nullable properties compare equal when both sides are null, and clearedBy takes
     * part, so an alert with a clearedBy value never equals an otherwise identical one whose
     * clearedBy is null.
     */
    override fun equals(o: Any?): kotlin.Boolean {
        if (this === o) return true
                if (o !is EmergencyAlertUi) return false
                val other = o as EmergencyAlertUi
                if (this.`emergencyId` != other.`emergencyId`) {
            return false
        }
                       if (this.`active` != other.`active`) {
            return false
        }
                       if (this.`userId` != other.`userId`) {
            return false
        }
                       if (this.`deviceId` != other.`deviceId`) {
            return false
        }
                       if (this.`alias` != other.`alias`) {
            return false
        }
                       if (this.`unitNumber` != other.`unitNumber`) {
            return false
        }
                       if (this.`unitAgency` != other.`unitAgency`) {
            return false
        }
                       if (this.`unitLabel` != other.`unitLabel`) {
            return false
        }
                       if (this.`personName` != other.`personName`) {
            return false
        }
                       if (this.`personSource` != other.`personSource`) {
            return false
        }
                       if (this.`startedAtMs` != other.`startedAtMs`) {
            return false
        }
                       if (this.`trigger` != other.`trigger`) {
            return false
        }
                       if (this.`silent` != other.`silent`) {
            return false
        }
                       if (this.`openMicTalkgroupId` != other.`openMicTalkgroupId`) {
            return false
        }
                       if (this.`acked` != other.`acked`) {
            return false
        }
                       if (this.`map` != other.`map`) {
            return false
        }
                       if (this.`kind` != other.`kind`) {
            return false
        }
                       // clearedBy is the only property with a default value, yet it is compared
                       // exactly like the others.
                       if (this.`clearedBy` != other.`clearedBy`) {
            return false
        }
                    return true
    }
    /**
     * Folds every property into a running Int as hash = 31 * hash + h, where a null property
     * contributes 0. With only two properties hashing to 3 and 5, the result would be 31 * 3 + 5 =
     * 98, and larger totals wrap around in Int arithmetic. Because all properties are var,
     * changing one after the object is stored in a hash-based set or map changes its hash, so
     * mutate such instances only after removing them.
     */
    override fun hashCode(): kotlin.Int {
        var hash = 0
        hash = 31 * hash + `emergencyId`.hashCode()
        hash = 31 * hash + `active`.hashCode()
        hash = 31 * hash + `userId`.hashCode()
        hash = 31 * hash + `deviceId`.hashCode()
        hash = 31 * hash + (`alias`?.hashCode() ?: 0)
        hash = 31 * hash + (`unitNumber`?.hashCode() ?: 0)
        hash = 31 * hash + (`unitAgency`?.hashCode() ?: 0)
        hash = 31 * hash + (`unitLabel`?.hashCode() ?: 0)
        hash = 31 * hash + (`personName`?.hashCode() ?: 0)
        hash = 31 * hash + (`personSource`?.hashCode() ?: 0)
        hash = 31 * hash + `startedAtMs`.hashCode()
        hash = 31 * hash + `trigger`.hashCode()
        hash = 31 * hash + `silent`.hashCode()
        hash = 31 * hash + (`openMicTalkgroupId`?.hashCode() ?: 0)
        hash = 31 * hash + `acked`.hashCode()
        hash = 31 * hash + `map`.hashCode()
        hash = 31 * hash + `kind`.hashCode()
        hash = 31 * hash + (`clearedBy`?.hashCode() ?: 0)
        return hash
    }
    /**
     * Builds the text as name=value pairs separated by commas, in the same order as equals. Null
     * properties print as null, and startedAtMs is rendered through its own toString, so it shows
     * as an unsigned decimal number. No separator follows the last pair, clearedBy.
     */
    override fun toString(): kotlin.String {
        val sb = StringBuilder()
        sb.append("EmergencyAlertUi(")
        sb.append("emergencyId="); sb.append(`emergencyId`); sb.append(", ")
        sb.append("active="); sb.append(`active`); sb.append(", ")
        sb.append("userId="); sb.append(`userId`); sb.append(", ")
        sb.append("deviceId="); sb.append(`deviceId`); sb.append(", ")
        sb.append("alias="); sb.append(`alias`); sb.append(", ")
        sb.append("unitNumber="); sb.append(`unitNumber`); sb.append(", ")
        sb.append("unitAgency="); sb.append(`unitAgency`); sb.append(", ")
        sb.append("unitLabel="); sb.append(`unitLabel`); sb.append(", ")
        sb.append("personName="); sb.append(`personName`); sb.append(", ")
        sb.append("personSource="); sb.append(`personSource`); sb.append(", ")
        sb.append("startedAtMs="); sb.append(`startedAtMs`.toString()); sb.append(", ")
        sb.append("trigger="); sb.append(`trigger`); sb.append(", ")
        sb.append("silent="); sb.append(`silent`); sb.append(", ")
        sb.append("openMicTalkgroupId="); sb.append(`openMicTalkgroupId`); sb.append(", ")
        sb.append("acked="); sb.append(`acked`); sb.append(", ")
        sb.append("map="); sb.append(`map`); sb.append(", ")
        sb.append("kind="); sb.append(`kind`); sb.append(", ")
        sb.append("clearedBy="); sb.append(`clearedBy`)
        sb.append(")")
        return sb.toString()
    }

    /**
     * Declares no members, but still lets extension functions be declared on
     * EmergencyAlertUi.Companion.
     */
    companion object
}
