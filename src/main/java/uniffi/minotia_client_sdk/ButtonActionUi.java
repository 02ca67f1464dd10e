/*
 * Ten actions a button can be bound to, starting with NONE, with a cached entries object and an
 * empty Companion.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum ButtonActionUi {
    NONE, SCAN, SAT, BATTERY, LMR_MODE, REPEATER, MISSED_LIST, REPLAY_LAST, CALL_BACK,
    ALERT_LAST;

    /**
     * Follows declaration order, so NONE comes first and ALERT_LAST last.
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
