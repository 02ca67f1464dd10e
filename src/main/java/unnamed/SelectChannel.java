/*
 * Alert key naming a channel selection by talkgroup id; equals and hashCode depend on the id
 * alone, so two keys with the same id are interchangeable.
 */
package unnamed;

public final class SelectChannel implements AlertKey {
    public final long talkgroupId;

    public SelectChannel(long talkgroupId) {
        this.talkgroupId = talkgroupId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectChannel)) {
            return false;
        }
        return this.talkgroupId == ((SelectChannel) obj).talkgroupId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.talkgroupId);
    }

    @Override
    public final String toString() {
        return MiscUtils.concatThree("SelectChannel(talkgroupId=", MathUtils.toUnsignedString(this.talkgroupId, 10), ")");
    }
}
