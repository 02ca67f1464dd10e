/*
 * Alert key identifying a burst by its entry id; equality, hashing and toString use only entryId.
 */
package unnamed;

public final class PlayBurst implements AlertKey {
    public final String entryId;

    public PlayBurst(String str) {
        this.entryId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlayBurst) && Objects2.areEqual(this.entryId, ((PlayBurst) obj).entryId);
    }

    public final int hashCode() {
        // Throws on a null entryId, so a PlayBurst must be built with a non-null id to be hashed.
        return this.entryId.hashCode();
    }

    public final String toString() {
        return MiscUtils.concatThree("PlayBurst(entryId=", this.entryId, ")");
    }
}
