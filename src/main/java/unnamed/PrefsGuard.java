package unnamed;

import android.os.StrictMode;

/**
 * Runs before a preferences editor is handed out (RadioPrefs.editPrefs, the Bluetooth restart
 * marker). Those edits may commit synchronously, on the main thread too, so each is marked as a
 * slow call for StrictMode's custom slow-call detection where a debug policy turns it on.
 */
public final class PrefsGuard {
    private PrefsGuard() {
    }

    public static void beforeEdit() {
        StrictMode.noteSlowCall("shared preferences edit");
    }
}
