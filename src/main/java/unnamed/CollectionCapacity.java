package unnamed;

import java.util.Collection;

public abstract class CollectionCapacity {
    /**
     * Presize for a copy of items: its size when it is a Collection, otherwise 10.
     */
    public static int collectionSizeOrDefault(Iterable items) {
        return collectionSizeOrDefault(items, 10);
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
