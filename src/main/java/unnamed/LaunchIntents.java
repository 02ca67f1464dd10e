package unnamed;

import android.content.Context;
import android.content.Intent;

/** The app's own launcher intent. */
public abstract class LaunchIntents {
    /** Null when the package has no launcher activity. */
    public static Intent create(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
