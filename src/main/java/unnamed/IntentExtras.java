package unnamed;

import android.content.Intent;
import android.view.KeyEvent;

/** Typed reads of parcelable extras, for API 33 and up where the untyped getter is deprecated. */
public abstract class IntentExtras {
    /** The intent in Intent.EXTRA_INTENT, e.g. an installer's confirmation screen. */
    public static Object getExtraIntent(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    /** The key event in Intent.EXTRA_KEY_EVENT of a key or media button broadcast. */
    public static Object getKeyEvent(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
    }
}
