package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a MapBacking's slots in order; kind 0 yields entries (BackingMapEntry), 1 keys and 2
 * values. remove() drops the slot last returned through the map; any other change to the map after
 * the iterator was made makes it throw ConcurrentModificationException.
 */
public final class MapIterator implements Iterator {
    public final byte kind;
    public final MapBacking map;
    public int index;
    public int lastIndex = -1;
    public int expectedModCount;

    public MapIterator(MapBacking map, byte kind) {
        this.kind = kind;
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.map.count;
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int slot = this.index;
        this.index = slot + 1;
        this.lastIndex = slot;
        switch (this.kind) {
            case 0:
                return new BackingMapEntry(this.map, slot);
            case 1:
                return this.map.keyArray[slot];
            default:
                Object[] values = this.map.valueArray;
                return values == null ? null : values[slot];
        }
    }

    @Override
    public final void remove() {
        checkForComodification();
        if (this.lastIndex < 0) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        MapBacking map = this.map;
        map.checkIsMutable();
        map.removeEntryAt(this.lastIndex);
        // The later slots moved down by one, so the next one to read is the slot just removed.
        this.index = this.lastIndex;
        this.lastIndex = -1;
        this.expectedModCount = map.modCount;
    }
}
