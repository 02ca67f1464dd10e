/*
 * Holds one global enabled flag and hands the new Boolean to every registered Transform, but only
 * when the value actually changes; setting the same value again notifies no one.
 */
package unnamed;

import java.util.ArrayList;

public abstract class EnabledBroadcaster {
    public static boolean enabled;
    public static final ArrayList listeners = new ArrayList();

    public static void setEnabled(boolean value) {
        if (value != enabled) {
            enabled = value;
            ArrayList targets = listeners;
            int size = targets.size();
            int i = 0;
            while (i < size) {
                Object listener = targets.get(i);
                i++;
                ((Transform) listener).apply2(Boolean.valueOf(value));
            }
        }
    }
}
