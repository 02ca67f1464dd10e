/*
 * Enumerates six message states from PENDING through RECEIVED, with ordinals zero to five in
 * declaration order; ENTRIES is built from values() when the class loads, and getEntries hands
 * back that one cached list.
 */
package uniffi.minotia_client_sdk;

import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;
import unnamed.ArrayUtils2;

public enum MessageStateUi {
    PENDING,
    SENT,
    DELIVERED,
    READ,
    FAILED,
    RECEIVED;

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
