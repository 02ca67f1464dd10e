package unnamed;

/**
 * Who holds the floor: the talker's id (alias; empty for an own transmission), the talkgroup, the
 * talker's user id (0 when own) and whether it is this device. AppState compares snapshots by
 * value, so an equal holder reported again does not start a new turn.
 */
public final class TalkerSnapshot {
    public final String alias;
    public final long talkgroupId;
    public final long userId;
    public final boolean own;

    public TalkerSnapshot(String alias, long talkgroupId, long userId, boolean own) {
        this.alias = alias;
        this.talkgroupId = talkgroupId;
        this.userId = userId;
        this.own = own;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TalkerSnapshot)) return false;
        TalkerSnapshot that = (TalkerSnapshot) other;
        return this.alias.equals(that.alias) && this.talkgroupId == that.talkgroupId
                && this.userId == that.userId && this.own == that.own;
    }

    @Override
    public final int hashCode() {
        int result = this.alias.hashCode();
        result = result * 31 + Long.hashCode(this.talkgroupId);
        result = result * 31 + Long.hashCode(this.userId);
        return result * 31 + Boolean.hashCode(this.own);
    }
}
