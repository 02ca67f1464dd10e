/*
 * Enumerates five call phases, ARMED through ENDED, and caches their entries once at class load so
 * getEntries() returns the same list each time; declaration order fixes each ordinal.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum CallPhaseUi {
    ARMED,
    CALLING,
    RINGING,
    CONNECTED,
    ENDED;

    private static final EnumEntries $ENTRIES = ArrayUtils2.enumEntries(values());
    public static EnumEntries getEntries() { return $ENTRIES; }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) { this(); }
    }
}
