package unnamed;

import uniffi.minotia_client_sdk.HistoryEntryUi;

/**
 * The Replay menu's "last" row. entry is the last transmission of the current session, or null
 * when there is none; the row is still shown.
 */
public final class LastEntry extends Replay {
    public final HistoryEntryUi entry;

    public LastEntry(HistoryEntryUi entry) {
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LastEntry && Intrinsics.areEqual(this.entry, ((LastEntry) obj).entry);
    }

    @Override
    public final int hashCode() {
        return this.entry == null ? 0 : this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "Last(entry=" + this.entry + ")";
    }
}
