/*
 * Alert key whose equality and hash depend only on transmissionId, so two instances with the same
 * id count as one key in sets and maps.
 */
package unnamed;

public final class PlayMissed implements AlertKey {

    public final String transmissionId;

    public PlayMissed(String string) {
        this.transmissionId = string;
    }

    @Override
    public final String toString() {
        return MiscUtils.concatThree("PlayMissed(transmissionId=", this.transmissionId, ")");
    }

    @Override
    public final int hashCode() {
        // A null transmissionId makes this throw, because String.hashCode is called on it.
        return this.transmissionId.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayMissed)) {
            return false;
        }
        PlayMissed other = (PlayMissed) object;
        return Intrinsics.areEqual(this.transmissionId, other.transmissionId);
    }
}
