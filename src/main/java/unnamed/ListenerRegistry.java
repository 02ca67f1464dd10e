/*
 * Holds two process-wide LinkedHashSets, listeners and pending, which keep insertion order and
 * drop duplicates, plus an enabled flag set to true.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry  {
    public static final boolean enabled;

    public static final LinkedHashSet listeners;

    public static final LinkedHashSet pending;

    static {
        listeners    = new LinkedHashSet();
        enabled = true;
        pending      = new LinkedHashSet();
    }
}
