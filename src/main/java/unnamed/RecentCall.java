/*
 * Value type recording one call by id, party, kind and start time in milliseconds, with equals,
 * hashCode and toString over all four fields.
 */
package unnamed;

public final class RecentCall {
    public final String callId;
    public final Party party;
    public final CallKind kind;
    public final long atMs;

    public RecentCall(String callId, Party fromParty, CallKind callKind, long startedAt) {
        // Throws NullPointerException when callId is null; party and kind are not checked here,
        // though equals and hashCode dereference them.
        callId.getClass();
        this.callId = callId;
        this.party = fromParty;
        this.kind = callKind;
        this.atMs = startedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecentCall) {
                RecentCall recentCall = (RecentCall) obj;
                if (Objects2.areEqual(this.callId, recentCall.callId) && this.party.equals(recentCall.party) && this.kind == recentCall.kind && this.atMs == recentCall.atMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines callId, party, kind and atMs with multiplier 31, the same fields equals
        // compares, so equal records hash alike.
        return Long.hashCode(this.atMs) + ((this.kind.hashCode() + ((this.party.hashCode() + (this.callId.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "RecentCall(callId=" + this.callId + ", party=" + this.party + ", kind=" + this.kind + ", atMs=" + this.atMs + ")";
    }
}
