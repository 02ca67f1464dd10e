package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered map that drops its least recently used entry when full. Kind 1 is
 * ChannelAnnouncer's cache of synthesized names, which keeps the 32 names used last.
 */
public final class LruCache2 extends LinkedHashMap {
    public final byte kind;

    public LruCache2(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry eldest) {
        switch (this.kind) {
            case 1:
                return size() > 32;
            default:
                return false;
        }
    }
}
