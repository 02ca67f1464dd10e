/*
 * Twenty-two call cause values, from HANG_EXPIRED to DISMISSED, exposed through an entries object
 * cached from values() when the enum loads.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum CallCauseUi {
    HANG_EXPIRED, CALLER_ENDED, CALLEE_ENDED, DECLINED, NO_ANSWER, OFFLINE, UNREACHABLE,
    BUSY, NO_PERMISSION, NOT_FOUND, EMERGENCY, CALLEE_IN_EMERGENCY, BREAK_IN, LOCKED, SUPERSEDED,
    PROTECTED_CALL, REJOIN, FAILURE, CALLER_BUSY, OTHER, NOT_AVAILABLE, DISMISSED;

    /**
     * Each constant's position here equals its ordinal, so HANG_EXPIRED is at 0 and DISMISSED at
     * 21.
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
