package unnamed;

import android.app.Activity;

/** One row of the hybrid main menu: the screen it opens and the label it shows. */
public final class MenuEntry {
    public final Class<? extends Activity> activityClass;
    public final int labelRes;

    public MenuEntry(Class<? extends Activity> activityClass, int labelRes) {
        this.activityClass = activityClass;
        this.labelRes = labelRes;
    }
}
