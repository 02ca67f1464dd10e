package unnamed;

import android.content.pm.PackageInstaller;
import android.telephony.TelephonyCallback;

/** Calls made only on newer API levels, kept apart from their callers. */
public abstract class InstallerCompat {
    /**
     * From API 31: the update installs without asking the user when the platform allows it (this
     * app installed the current version); otherwise the installer still asks.
     */
    public static void applyCompat(PackageInstaller.SessionParams params) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }

    /** The object as a TelephonyCallback (API 31). */
    public static TelephonyCallback asCallback(Object callback) {
        return (TelephonyCallback) callback;
    }
}
