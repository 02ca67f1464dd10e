/*
 * Immutable value record of an emergency: id, party, whether it is the device's own, talkgroup,
 * start time and an optional clear time. Equality and hashing cover all six fields.
 */
package unnamed;

public final class EmergencyRecord {
    public final String id;
    public final Party party;
    public final boolean own;
    public final UnsignedLong talkgroupId;
    public final long startedAtMs;
    public final Long clearedAtMs;

    public EmergencyRecord(String id, Party party, boolean own, UnsignedLong talkgroupId, long startedAtMs, Long clearedAtMs) {
        this.id = id;
        this.party = party;
        this.own = own;
        this.talkgroupId = talkgroupId;
        this.startedAtMs = startedAtMs;
        this.clearedAtMs = clearedAtMs;
    }

    // Bits in mask mark the arguments that keep the record's current value
    public static EmergencyRecord copy(EmergencyRecord record, String id, UnsignedLong talkgroupId, Long clearedAtMs, int mask) {
        // Only bits 1 (id) and 8 (talkgroupId) are read. party, own and startedAtMs always come
        // from record, and clearedAtMs always comes from the argument. Mask 9 keeps id and
        // talkgroup and changes only the clear time.
        if ((mask & 1) != 0) {
            id = record.id;
        }

        Party party = record.party;
        boolean own = record.own;
        if ((mask & 8) != 0) {
            talkgroupId = record.talkgroupId;
        }

        long startedAtMs = record.startedAtMs;
        return new EmergencyRecord(id, party, own, talkgroupId, startedAtMs, clearedAtMs);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmergencyRecord)) {
            return false;
        } else {
            EmergencyRecord that = (EmergencyRecord) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.party, that.party)) {
                return false;
            } else if (this.own != that.own) {
                return false;
            } else if (!Intrinsics.areEqual(this.talkgroupId, that.talkgroupId)) {
                return false;
            } else if (this.startedAtMs != that.startedAtMs) {
                return false;
            } else {
                return Intrinsics.areEqual(this.clearedAtMs, that.clearedAtMs);
            }
        }
    }

    @Override
    public int hashCode() {
        // id is dereferenced here, so hashing a record with a null id throws. equals tolerates it.
        int result = this.id.hashCode() * 31;
        int partyHash = this.party == null ? 0 : this.party.hashCode();
        result = MiscUtils.hashBoolCombine((result + partyHash) * 31, 31, this.own);
        // The talkgroup hashes by its raw long value, and a null talkgroup contributes 0.
        int talkgroupHash = this.talkgroupId == null ? 0 : Long.hashCode(this.talkgroupId.value);
        result = (result + talkgroupHash) * 31;
        result = MiscUtils.hashLongCombine(this.startedAtMs, result, 31);
        return result + (this.clearedAtMs != null ? this.clearedAtMs.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EmergencyRecord(id=" + this.id + ", party=" + this.party + ", own=" + this.own + ", talkgroupId=" + this.talkgroupId + ", startedAtMs=" + this.startedAtMs + ", clearedAtMs=" + this.clearedAtMs + ")";
    }
}
