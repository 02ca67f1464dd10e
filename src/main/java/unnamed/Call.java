/*
 * Value object that serves as an AlertKey for exactly one Party, with equality, hashing and the
 * string form all taken from that party.
 */
package unnamed;

/**
 * A call with one party. `equals` and `hashCode` follow the party.
 */
public final class Call implements AlertKey {
    public final Party party;

    /**
     * The party should be non-null, because equals and hashCode call methods on it and would throw
     * NullPointerException.
     */
    public Call(Party party) {
        this.party = party;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Call)) return false;
        Call that = (Call) obj;
        return this.party.equals(that.party);
    }

    @Override
    public int hashCode() {
        return party.hashCode();
    }

    @Override
    public String toString() {
        return "Call(party=" + party + ")";
    }
}
