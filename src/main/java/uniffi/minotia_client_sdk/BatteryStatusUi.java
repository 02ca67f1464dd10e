/*
 * Five battery status values, from OK to UNAVAILABLE, exposed in declaration order through a
 * cached entries object.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum BatteryStatusUi {
    OK, CHARGING, NOT_ENOUGH_DATA, STALE_READINGS, UNAVAILABLE;

    /**
     * Created once from values() when the enum loads; the Companion beside it holds nothing.
     */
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
