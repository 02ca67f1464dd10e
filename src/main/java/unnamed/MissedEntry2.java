/*
 * Wraps a MissedUi record as a Replay item whose key is built from "m:" and the record's
 * transmission id. Equality and hash code depend only on the wrapped record, so two wrappers of
 * equal records compare equal.
 */
package unnamed;

import uniffi.minotia_client_sdk.MissedUi;

public final class MissedEntry2 extends Replay {
    public final MissedUi entry;
    public final String key;

    static {
        // Touches MissedUi's companion so that class is initialized first.
        MissedUi.Companion companion = MissedUi.Companion;
    }

    public MissedEntry2(MissedUi entry) {
        super();
        this.entry = entry;
        // The key is computed once here and is not part of equals, which compares only entry.
        this.key = MiscUtils.concatStrings("m:", entry.getTransmissionId());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissedEntry2)) {
            return false;
        }
        MissedEntry2 missedEntry2 = (MissedEntry2) obj;
        if (!Objects2.areEqual(this.entry, missedEntry2.entry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "Missed(entry=" + this.entry + ")";
    }
}
