package unnamed;

import uniffi.minotia_client_sdk.HistoryEntryUi;

/**
 * A kept history entry in the Replay menu. The key is "k:" followed by the entry id, so the row id
 * is "replay:k:<id>", which HybridReplayActivity turns back into a PlayBurst.
 */
public final class KeptHistoryEntry extends Replay {
    public final HistoryEntryUi entry;
    public final String key;

    public KeptHistoryEntry(HistoryEntryUi entry) {
        this.entry = entry;
        // Derived from entry, so equality on entry alone stays consistent with it.
        this.key = "k:".concat(entry.getId());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof KeptHistoryEntry && this.entry.equals(((KeptHistoryEntry) obj).entry);
    }

    @Override
    public final int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "Kept(entry=" + this.entry + ")";
    }
}
