/*
 * Lists four causes, NOT_SUPPORTED, MICROPHONE_UNAVAILABLE, CAMERA_UNAVAILABLE and ERROR, with
 * ordinals zero to three in that order; ENTRIES is built once from values(), and getEntries
 * returns it.
 */
package uniffi.minotia_client_sdk;

import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;
import unnamed.ArrayUtils2;

public enum MonitorCauseUi {
    NOT_SUPPORTED,
    MICROPHONE_UNAVAILABLE,
    CAMERA_UNAVAILABLE,
    ERROR;

    public static final Companion Companion = new Companion(null);
    private static final EnumEntries ENTRIES = ArrayUtils2.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
