/*
 * Immutable record of a sent alert: its id, recipient party, send time in milliseconds and an
 * optional UI state. equals and hashCode cover all four fields, treating a null state as a valid
 * value.
 */
package unnamed;

import uniffi.minotia_client_sdk.CallAlertStateUi;

public final class SentAlert {
    public final String id;
    public final Party to;
    public final long atMs;
    public final CallAlertStateUi state;

    /**
     * id and to must not be null, since equals and hashCode call methods on them directly.
     */
    public SentAlert(String id, Party to, long j, CallAlertStateUi stateUi) {
        this.id = id;
        this.to = to;
        this.atMs = j;
        this.state = stateUi;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentAlert)) {
            return false;
        }
        SentAlert sentAlert = (SentAlert) obj;
        // Cheap field checks run first, and state is only compared once id, to and atMs all match.
        if (!this.id.equals(sentAlert.id) || !this.to.equals(sentAlert.to) || this.atMs != sentAlert.atMs) {
            z = false;
        } else {
            z = Objects2.areEqual(this.state, sentAlert.state);
        }
        return z;
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = (this.to.hashCode() + hashCode) * 31;
        // atMs is mixed into the running hash through MiscUtils.hashLongCombine with multiplier
        // 31.
        hashCode = MiscUtils.hashLongCombine(this.atMs, hashCode2, 31);
        CallAlertStateUi callAlertStateUi = this.state;
        // A null state adds 0 to the hash, matching equals, which treats two null states as equal.
        return hashCode + (callAlertStateUi == null ? 0 : callAlertStateUi.hashCode());
    }

    public final String toString() {
        return "SentAlert(id=" + this.id + ", to=" + this.to + ", atMs=" + this.atMs + ", state=" + this.state + ")";
    }

    static {
        CallAlertStateUi.Companion companion = CallAlertStateUi.Companion;
    }
}
