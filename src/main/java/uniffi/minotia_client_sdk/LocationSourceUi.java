/*
 * Defines four location sources; declaration order fixes the ordinals, GNSS 0 through MANUAL 3,
 * and the order of ENTRIES.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum LocationSourceUi {
    GNSS,
    NETWORK,
    FUSED,
    MANUAL;

    public static final Companion Companion = new Companion(null);
    /**
     * Built once from values() at class initialization, so every getEntries call returns the same
     * object.
     */
    private static final EnumEntries ENTRIES = ArrayUtils2.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private LocationSourceUi() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
