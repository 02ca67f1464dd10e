package uniffi.minotia_client_sdk;

import unnamed.k6;
import unnamed.o7;
import unnamed.w6;

/**
 * Declaration order sets ordinal() and values(). A constant inserted anywhere before OTHER shifts
 * the ordinal of OTHER and of every later constant.
 */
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
     * Built once at class load from values(), in declaration order.
     */
    private static final o7 ENTRIES = w6.h(values());

    public static o7 getEntries() {
        return ENTRIES;
    }

    private MessageFailureUi() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(k6 defaultConstructorMarker) {
            this();
        }
    }
}
