/*
 * Live view of a MapBacking's values: size, contains, clear and removals act on the map, while
 * adding throws UnsupportedOperationException. Each removal first calls map.checkIsMutable.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection extends AbstractCollection implements Collection {
    public final MapBacking map;

    public ValuesCollection(MapBacking map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // A null collection throws NullPointerException before the unsupported-operation error.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsValue(element);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(map, (byte)2);
    }

    @Override
    public final boolean remove(Object element) {
        MapBacking map = this.map;
        map.checkIsMutable();
        int i = map.indexOfValue(element);
        if (i < 0) return false;
        // Removes only the single entry at the index indexOfValue returned, even if the value
        // occurs more than once.
        map.removeEntryAt(i);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        // AbstractCollection walks iterator() and removes matching elements through it, returning
        // whether anything changed.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return map.count;
    }
}
