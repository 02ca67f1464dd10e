/*
 * Holds one party as an immutable value: id, kind, name, optional unit number and agency, three
 * flags and a nullable online state. equals compares every field, and hashCode folds the same
 * fields with a multiplier of 31, so equal parties get equal hashes.
 */
package unnamed;

import uniffi.minotia_client_sdk.PartyKindUi;

public final class Party {
    public final String partyId;
    public final PartyKindUi kind;
    public final String name;
    public final OptionalUInt unitNumber;
    public final OptionalUInt unitAgency;
    public final boolean pinned;
    public final boolean favourite;
    public final boolean alwaysRings;
    /**
     * Boxed, so null is a third state apart from true and false; equals and hashCode keep the
     * three apart.
     */
    public final Boolean online;

    public Party(String id, PartyKindUi kind, String name, OptionalUInt unitNumber, OptionalUInt unitAgency) {
        // The short form sets pinned, favourite and alwaysRings to false and online to null.
        this(id, kind, name, unitNumber, unitAgency, false, false, false, null);
    }

    public Party(String partyId, PartyKindUi kind, String name, OptionalUInt unitNumber, OptionalUInt unitAgency, boolean pinned, boolean favourite, boolean alwaysRings, Boolean online) {
        this.partyId = partyId;
        this.kind = kind;
        this.name = name;
        this.unitNumber = unitNumber;
        this.unitAgency = unitAgency;
        this.pinned = pinned;
        this.favourite = favourite;
        this.alwaysRings = alwaysRings;
        this.online = online;
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(obj instanceof Party)) {
            return false;
        }
        Party party = (Party) obj;
        // kind is an enum, so == is enough; the other reference fields go through
        // NullSafe.areEqual, which lets null match null.
        if (NullSafe.areEqual(this.partyId, party.partyId) &&
                this.kind == party.kind &&
                NullSafe.areEqual(this.name, party.name) &&
                NullSafe.areEqual(this.unitNumber, party.unitNumber) &&
                NullSafe.areEqual(this.unitAgency, party.unitAgency) &&
                this.pinned == party.pinned &&
                this.favourite == party.favourite &&
                this.alwaysRings == party.alwaysRings &&
                NullSafe.areEqual(this.online, party.online)) {
            return true;
        }

        return false;
    }

    public int hashCode() {
        // partyId and kind are hashed without a null check, so hashCode requires both to be
        // non-null.
        int hashCode = (this.partyId.hashCode() * 31) + this.kind.hashCode();

        int hashCode2 = hashCode * 31;
        String nameValue = this.name;
        int withName = (hashCode2 + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
        OptionalUInt number = this.unitNumber;
        // Only the value inside each OptionalUInt is hashed, and a null unit number or agency adds
        // 0 before the next multiply by 31.
        int withUnitNumber = (withName + (number == null ? 0 : Integer.hashCode(number.value))) * 31;
        OptionalUInt agency = this.unitAgency;

        // The running hash with the agency term is passed through hashBoolCombine three times,
        // with pinned, then favourite, then alwaysRings, each with multiplier 31.
        int withFlags = MiscUtils.hashBoolCombine(MiscUtils.hashBoolCombine(MiscUtils.hashBoolCombine((withUnitNumber + (agency == null ? 0 : Integer.hashCode(agency.value))) * 31, 31, this.pinned), 31, this.favourite), 31, this.alwaysRings);
        Boolean onlineValue = this.online;

        // Boolean.TRUE hashes to 1231, Boolean.FALSE to 1237 and null adds 0, so all three online
        // states change the result differently.
        return withFlags + (onlineValue == null ? 0 : onlineValue.hashCode());
    }

    public String toString() {
        return "Party(id=" + this.partyId + ", kind=" + this.kind + ", name=" + this.name + ", unitNumber=" + this.unitNumber
                + ", unitAgency=" + this.unitAgency + ", pinned=" + this.pinned + ", favourite=" + this.favourite
                + ", alwaysRings=" + this.alwaysRings + ", online=" + this.online + ")";
    }
}
