package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * The shared read-only empty map; equal to every other empty map.
 */
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return EmptySet.INSTANCE;
    }
}
