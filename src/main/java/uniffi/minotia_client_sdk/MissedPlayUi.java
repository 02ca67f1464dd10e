/*
 * Enumerates three states, IDLE, WAITING and PLAYING, in that declaration order; ENTRIES is filled
 * from values() once at class load, and getEntries returns that same cached list.
 */
package uniffi.minotia_client_sdk;

import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;
import unnamed.ArrayUtils2;

public enum MissedPlayUi {
    IDLE,
    WAITING,
    PLAYING;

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
