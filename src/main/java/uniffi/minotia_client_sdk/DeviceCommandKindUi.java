package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

/**
 * Remote commands sent to the device. The order is the wire tag (ordinal + 1): 1 log upload,
 * 2 app update, 3 endpoints shown or hidden, 4 settings, 5 inhibit, 6 uninhibit.
 */
public enum DeviceCommandKindUi {
    LOG_UPLOAD, APP_UPDATE, ENDPOINTS, SETTINGS, INHIBIT, UNINHIBIT;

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
