package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Checks the main screen makes before it opens another screen. */
public abstract class AppUtils {
    /**
     * The setup code scan opens from the main screen only while the radio has no credentials, so
     * that OK and taps on a working radio do nothing; Settings offers the change of setup. Not while
     * the radio is inhibited, nor on a device without a camera.
     */
    public static boolean canStartSetupScan(Activity activity) {
        if (AppState.muted || AppState.mode != AuthMode.NONE) {
            return false;
        }
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
