/*
 * Three bases for a battery figure, SINCE_FULL, RECENT and TOTAL, with an entries object cached
 * once from values().
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum BatteryBasisUi {
    SINCE_FULL, RECENT, TOTAL;

    private static final EnumEntries $ENTRIES = ArrayUtils2.enumEntries(values());
    public static final Companion Companion = new Companion();

    /**
     * Returns the cached object rather than building a new one on each call.
     */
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
