package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Whether a radio screen is started, from the count BaseRadioActivity keeps in
 * InhibitOverlay.overlayCount. Listeners hear of each change.
 */
public abstract class ForegroundState {
    public static final LinkedHashSet listeners = new LinkedHashSet();
    public static boolean foreground;

    /** Called after the count changed; tells the listeners only when the answer changed. */
    public static void update() {
        boolean started = InhibitOverlay.overlayCount > 0;
        if (started == foreground) {
            return;
        }
        foreground = started;
        Iterator iterator = ListUtils.toList(listeners).iterator();
        while (iterator.hasNext()) {
            ((StateListener) iterator.next()).onChanged();
        }
    }
}
