package unnamed;

import android.app.Activity;

/**
 * The camera permission side of a scan screen: the activity the permission is asked from.
 */
public final class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
