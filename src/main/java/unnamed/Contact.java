/*
 * Wraps one contact id as a value key: equality compares only the id, and the hash and text form
 * come from the id alone.
 */
package unnamed;

public final class Contact implements ChannelKey2 {
  public final String id;

    public Contact(String id) {
        // getClass on a null id throws a NullPointerException, so no Contact holds a null id and
        // hashCode never needs a check.
        id.getClass();
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Contact)) return false;
        Contact other = (Contact) obj;
        if (!Objects2.areEqual(this.id, other.id)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return MiscUtils.concatThree("Contact(id=", this.id, ")");
    }
}
