/*
 * Immutable value record with equality, hashing and a string form covering all nine fields; two
 * instances are equal only when every field matches.
 */
package unnamed;

public final class HeardBurst {
    public final long talkgroupId;
    public final long userId;
    public final boolean own;
    public final long startedAtMs;
    public final long durationMs;
    public final String alias;
    public final OptionalUInt unitNumber;
    public final OptionalUInt agencyNumber;
    public final String talkerId;

    public HeardBurst(long talkgroupId, long userId, boolean own, long startedAtMs, long durationMs, String alias, OptionalUInt unitNumber, OptionalUInt agencyNumber, String talkerId) {
        this.talkgroupId = talkgroupId;
        this.userId = userId;
        this.own = own;
        this.startedAtMs = startedAtMs;
        this.durationMs = durationMs;
        this.alias = alias;
        this.unitNumber = unitNumber;
        this.agencyNumber = agencyNumber;
        this.talkerId = talkerId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeardBurst)) return false;
        HeardBurst that = (HeardBurst) other;
        if (this.talkgroupId != that.talkgroupId) return false;
        if (this.userId != that.userId) return false;
        if (this.own != that.own) return false;
        if (this.startedAtMs != that.startedAtMs) return false;
        if (this.durationMs != that.durationMs) return false;
        // Alias and talkerId are called directly here and in hashCode, so both must be non-null;
        // unitNumber and agencyNumber may be null and go through Objects2.areEqual instead.
        if (!this.alias.equals(that.alias)) return false;
        if (!Objects2.areEqual(this.unitNumber, that.unitNumber)) return false;
        if (!Objects2.areEqual(this.agencyNumber, that.agencyNumber)) return false;
        if (!this.talkerId.equals(that.talkerId)) return false;
        return true;
    }

    public final int hashCode() {
        int result = Long.hashCode(this.talkgroupId);
        result = MiscUtils.hashLongCombine(this.userId, result * 31, 31);
        result = MiscUtils.hashBoolCombine(result, 31, this.own);
        result = MiscUtils.hashLongCombine(this.startedAtMs, result, 31);
        result = MiscUtils.hashLongCombine(this.durationMs, result, 31);
        result = MiscUtils.hashStringCombine(result, 31, this.alias);
        // A null unit or agency number contributes 0; otherwise only the wrapped int value is
        // hashed, not the OptionalUInt object.
        int unitNumber = this.unitNumber != null ? Integer.hashCode(this.unitNumber.value) : 0;

        // Each step adds the field's hash and then multiplies by 31 for the next field, so field
        // order affects the result; the final talkerId hash is added without a multiply.
        result = (result + unitNumber) * 31;
        int agencyNumber = this.agencyNumber != null ? Integer.hashCode(this.agencyNumber.value) : 0;

        result = (result + agencyNumber) * 31;
        return result + this.talkerId.hashCode();
    }

    public final String toString() {
        // The two ids are rendered through MathUtils.toUnsignedString with radix 10 rather than
        // appended directly like the other long fields.
        return MiscUtils.concatFive("HeardBurst(talkgroupId=", MathUtils.toUnsignedString(this.talkgroupId, 10), ", userId=", MathUtils.toUnsignedString(this.userId, 10), ", own=")
                .append(this.own).append(", startedAtMs=").append(this.startedAtMs).append(", durationMs=").append(this.durationMs).append(", alias=")
                .append(this.alias).append(", unitNumber=").append(this.unitNumber).append(", agencyNumber=").append(this.agencyNumber).append(", talkerId=")
                .append(this.talkerId).append(')').toString();
    }
}
