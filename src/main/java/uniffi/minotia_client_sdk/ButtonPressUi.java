/*
 * Two kinds of button press, SHORT and LONG, with a cached entries object and a Companion that has
 * no members.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum ButtonPressUi {
    SHORT, LONG;

    /**
     * Holds both constants in declaration order, with SHORT first.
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
