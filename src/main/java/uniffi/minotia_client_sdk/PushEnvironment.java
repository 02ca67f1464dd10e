/*
 * Lists the two push environments, PRODUCTION and DEVELOPMENT, which
 * RadioCoreInterface.setPttPushToken takes together with a push token.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.EnumEntries;
import unnamed.DefaultConstructorMarker;

public enum PushEnvironment {
    PRODUCTION,
    DEVELOPMENT;

    /**
     * Computed once from values() and then returned by getEntries in declaration order.
     */
    private static final EnumEntries $ENTRIES = ArrayUtils2.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
