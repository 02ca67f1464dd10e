/*
 * Defines eleven message failure reasons; declaration order fixes the ordinals, NOT_MEMBER 0
 * through OTHER 10, so inserting a constant shifts every ordinal after it.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum MessageFailureUi {
    NOT_MEMBER,
    TOO_LARGE,
    UNSUPPORTED_MIME,
    ATTACHMENT_UNKNOWN,
    CONVERSATION_CLOSED,
    POLICY,
    HASH_MISMATCH,
    EXPIRED,
    HELD,
    MALFORMED,
    OTHER;

    public static final Companion Companion = new Companion(null);
    /**
     * Created once from values() when the class initializes; getEntries hands back this same
     * object each time.
     */
    private static final EnumEntries ENTRIES = ArrayUtils2.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private MessageFailureUi() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
