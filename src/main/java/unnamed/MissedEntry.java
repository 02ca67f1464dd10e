package unnamed;

import java.util.Objects;

import uniffi.minotia_client_sdk.MissedUi;

/** List entry for a missed transmission, built from its transmission id. */
public final class MissedEntry extends ListEntry {
    public final MissedUi missed;

    public MissedEntry(MissedUi missed) {
        super(Objects.requireNonNull(missed).getTransmissionId());
        this.missed = missed;
    }
}
