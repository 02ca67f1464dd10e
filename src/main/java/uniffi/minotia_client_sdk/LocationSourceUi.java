package uniffi.minotia_client_sdk;

import unnamed.k6;
import unnamed.o7;
import unnamed.w6;

/**
 * Declaration order sets ordinal() and values(), so inserting or reordering constants shifts every
 * later ordinal.
 */
public enum LocationSourceUi {
    GNSS,
    NETWORK,
    FUSED,
    MANUAL;

    public static final Companion Companion = new Companion(null);
    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final o7 ENTRIES = w6.h(values());

    public static o7 getEntries() {
        return ENTRIES;
    }

    private LocationSourceUi() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(k6 defaultConstructorMarker) {
            this();
        }
    }
}
