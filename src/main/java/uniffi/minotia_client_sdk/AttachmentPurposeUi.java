/*
 * Lists seven attachment purposes, ending with OTHER, with one shared entries object built from
 * values() when the enum loads.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum AttachmentPurposeUi {
    PHOTO, VOICE_NOTE, VIDEO_CLIP, DOCUMENT, FILE, VOICE_MESSAGE, OTHER;

    /**
     * getEntries hands back this single object, ordered as the constants are declared above.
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
