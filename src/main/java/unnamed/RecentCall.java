package unnamed;

public final class RecentCall {
    public final String callId;
    public final Party fromParty;
    public final CallKind kind;
    public final long startedAt;

    public RecentCall(String callId, Party fromParty, CallKind callKind, long startedAt) {
        // callId must not be null; getClass throws NullPointerException otherwise.
        callId.getClass();
        this.callId = callId;
        this.fromParty = fromParty;
        this.kind = callKind;
        this.startedAt = startedAt;
    }

    /**
     * Equal only when callId, party, kind and start time all match. hashCode combines the same
     * four fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecentCall) {
                RecentCall recentCall = (RecentCall) obj;
                if (Objects2.equal(this.callId, recentCall.callId) && this.fromParty.equals(recentCall.fromParty) && this.kind == recentCall.kind && this.startedAt == recentCall.startedAt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.startedAt) + ((this.kind.hashCode() + ((this.fromParty.hashCode() + (this.callId.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "RecentCall(callId=" + this.callId + ", party=" + this.fromParty + ", kind=" + this.kind + ", atMs=" + this.startedAt + ")";
    }
}
