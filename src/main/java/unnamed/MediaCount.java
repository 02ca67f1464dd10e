package unnamed;

/** Counts of played, repaired, concealed, lost and late media. */
public final class MediaCount {
    public MediaCount(long played, long repaired, long concealed, long lost, long late) {
        this.played = played;
        this.repaired = repaired;
        this.concealed = concealed;
        this.lost = lost;
        this.late = late;
    }

    public final long late;
    public final long lost;
    public final long concealed;

    public final long repaired;

    public final long played;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MediaCount)) return false;
        MediaCount other = (MediaCount) obj;
        if (this.played != other.played) return false;
        if (this.repaired != other.repaired) return false;
        if (this.concealed != other.concealed) return false;
        if (this.lost != other.lost) return false;
        return this.late == other.late;
    }

    @Override
    public int hashCode() {
        // played's hash is multiplied by 31 up front; for example, played 1 starts at 31.
        // repaired, concealed and lost are then folded in through MiscUtils.hashLongCombine with
        // factor 31. late's hash is added last without a multiplier.
        int result = Long.hashCode(this.played) * 31;
        int withRepaired = MiscUtils.hashLongCombine(this.repaired, result, 31);
        int withConcealed = MiscUtils.hashLongCombine(this.concealed, withRepaired, 31);
        int withLost = MiscUtils.hashLongCombine(this.lost, withConcealed, 31);
        return Long.hashCode(this.late) + withLost;
    }

    @Override
    public String toString() {
        return "MediaCount(played=" + this.played + ", repaired=" + this.repaired + ", concealed=" + this.concealed
                + ", lost=" + this.lost + ", late=" + this.late + ")";
    }
}
