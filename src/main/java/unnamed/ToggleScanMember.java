/*
 * An AlertKey value identified only by talkgroupId, so two instances with the same id are equal
 * and hash alike.
 */
package unnamed;

public final class ToggleScanMember implements AlertKey {
    public final long talkgroupId;

    public ToggleScanMember(long talkgroupId) {
        this.talkgroupId = talkgroupId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToggleScanMember)) {
            return false;
        } else {
            return this.talkgroupId == ((ToggleScanMember) other).talkgroupId;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.talkgroupId);
    }

    @Override
    public String toString() {
        // The id is written through MathUtils.toUnsignedString with radix 10.
        return MiscUtils.concatThree("ToggleScanMember(talkgroupId=", MathUtils.toUnsignedString(this.talkgroupId, 10), ")");
    }
}
