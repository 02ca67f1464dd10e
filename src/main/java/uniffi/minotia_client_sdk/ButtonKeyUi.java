/*
 * Fifteen button keys, F1 through CAM3, exposed through one entries object built from values()
 * when the enum loads.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum ButtonKeyUi {
    F1, F2, F3, OK, BACK, P1, P2, P3, P4, FN1, FN2, SCAN_KEY, CAM1, CAM2, CAM3;

    private static final EnumEntries $ENTRIES = ArrayUtils2.enumEntries(values());
    public static final Companion Companion = new Companion();

    /**
     * Every call returns the same object.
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
