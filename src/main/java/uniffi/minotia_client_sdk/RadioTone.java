package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

/**
 * Tones the radio core asks the app to play. The order is the wire tag (ordinal + 1).
 */
public enum RadioTone {
    TALK_PERMIT, BUSY, QUEUED, RX_START, RX_END, REVOKE_WARNING, RECORD_START, LATE, NACK;

    private static final EnumEntries $ENTRIES = ArrayUtils2.enumEntries(values());
    public static final Companion Companion = new Companion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
