package unnamed;

import java.util.HashMap;

/** Per-key state of side-key broadcasts, keyed by the action without its phase suffix. */
public final class KeyCounts {
    public final HashMap counts = new HashMap();
}
