package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapHelpers {
    /**
     * Initial capacity for a hash map or set that will hold expectedSize entries without
     * rehashing at the default load factor of 0.75.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Each pair's first mapped to its second, in order; a later pair replaces an earlier one
     * with the same first. None gives the shared empty map, one a single-entry map.
     */
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs instanceof Collection ? mapCapacity(((Collection) pairs).size()) : 16);
        for (Object element : pairs) {
            Pair pair = (Pair) element;
            map.put(pair.first, pair.second);
        }
        return optimizeReadOnly(map);
    }

    /**
     * The map to keep as a read-only value: the shared empty map when it is empty, a single-entry
     * map when it holds one entry, else the map itself.
     */
    public static Map optimizeReadOnly(Map map) {
        switch (map.size()) {
            case 0:
                return EmptyMap.INSTANCE;
            case 1: {
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            }
            default:
                return map;
        }
    }

    /** The pairs as a map in their order, a later first replacing an earlier; none gives the shared empty map. */
    public static Map mapOf(Pair[] pairs) {
        if (pairs.length == 0) {
            return EmptyMap.INSTANCE;
        }
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
