package unnamed;

import java.util.Objects;

import uniffi.minotia_client_sdk.ClipUi;

/** List entry for a clip, built from its transmission id. */
public final class ClipTransmission extends ListEntry {
    public final ClipUi clip;

    public ClipTransmission(ClipUi clip) {
        super(Objects.requireNonNull(clip).getTransmissionId());
        this.clip = clip;
    }
}
