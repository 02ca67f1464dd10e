/*
 * Holds one talkgroup row for an emergency channel list as a mutable value object: its id, name,
 * optional short code, optional talkgroup and agency numbers, and a composed display label. A
 * secondary constructor accepts the id as a signed Long. equals, hashCode and toString are
 * hand-written over the same six properties in declaration order, so a property change must be
 * made in all three.
 */
package uniffi.minotia_client_sdk

/**
 * View-friendly emergency channel mapping row (Kotlin-idiomatic naming).
 */
data class EmergencyChannelUi(
    /**
     * Talkgroup id.
     */
    @get:JvmName("getTalkgroupId_s_VKNKU") var `talkgroupId`: kotlin.ULong,
    /**
     * Human-readable talkgroup name.
     */
    var `name`: kotlin.String,
    /**
     * Optional short code.
     */
    var `shortCode`: kotlin.String?,
    /**
     * Talkgroup number when present.
     */
    @get:JvmName("getTgNumber_0hXNFcg") var `tgNumber`: unnamed.OptionalUInt?,
    /**
     * Agency number when present.
     */
    @get:JvmName("getAgencyNumber_0hXNFcg") var `agencyNumber`: unnamed.OptionalUInt?,
    /**
     * Composed label for display.
     */
    var `label`: kotlin.String,
) {
    /**
     * Converts talkgroupId from Long with toULong, keeping the bit pattern, so -1L becomes
     * 18446744073709551615. The marker argument is never read.
     */
    constructor(talkgroupId: Long, name: kotlin.String, shortCode: kotlin.String?, tgNumber: unnamed.OptionalUInt?, agencyNumber: unnamed.OptionalUInt?, label: kotlin.String, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong(), name, shortCode, tgNumber, agencyNumber, label)
    /**
     * Compares all six properties with == and returns false at the first difference. Two rows with
     * the same talkgroupId but a different label or name are therefore not equal.
     */
    override fun equals(o: Any?): kotlin.Boolean {
        if (this === o) return true
                if (o !is EmergencyChannelUi) return false
                val other = o as EmergencyChannelUi
                if (this.`talkgroupId` != other.`talkgroupId`) {
            return false
        }
                       if (this.`name` != other.`name`) {
            return false
        }
                       if (this.`shortCode` != other.`shortCode`) {
            return false
        }
                       if (this.`tgNumber` != other.`tgNumber`) {
            return false
        }
                       if (this.`agencyNumber` != other.`agencyNumber`) {
            return false
        }
                       if (this.`label` != other.`label`) {
            return false
        }
                    return true
    }
    /**
     * Uses the same 31-based fold and property order as equals, with 0 for a null shortCode,
     * tgNumber or agencyNumber. Mutating a row held in a hash-based collection changes this value.
     */
    override fun hashCode(): kotlin.Int {
        var hash = 0
        hash = 31 * hash + `talkgroupId`.hashCode()
        hash = 31 * hash + `name`.hashCode()
        hash = 31 * hash + (`shortCode`?.hashCode() ?: 0)
        hash = 31 * hash + (`tgNumber`?.hashCode() ?: 0)
        hash = 31 * hash + (`agencyNumber`?.hashCode() ?: 0)
        hash = 31 * hash + `label`.hashCode()
        return hash
    }
    /**
     * Prints talkgroupId through its toString as an unsigned decimal, and null optional properties
     * as null.
     */
    override fun toString(): kotlin.String {
        val sb = StringBuilder()
        sb.append("EmergencyChannelUi(")
        sb.append("talkgroupId="); sb.append(`talkgroupId`.toString()); sb.append(", ")
        sb.append("name="); sb.append(`name`); sb.append(", ")
        sb.append("shortCode="); sb.append(`shortCode`); sb.append(", ")
        sb.append("tgNumber="); sb.append(`tgNumber`); sb.append(", ")
        sb.append("agencyNumber="); sb.append(`agencyNumber`); sb.append(", ")
        sb.append("label="); sb.append(`label`)
        sb.append(")")
        return sb.toString()
    }

    companion object
}
