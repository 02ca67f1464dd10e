package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Array storage behind the map views (MapView, ValuesCollection, BackingMapEntry): entries sit
 * in slots 0 to count - 1 in insertion order, keys in keyArray and values in valueArray, which is
 * made on the first value write. Removing a slot moves the later ones down by one. modCount counts
 * structural changes, so that iterators and entries handed out earlier can tell they are stale.
 */
public final class MapBacking {
    public Object[] keyArray = new Object[0];
    public Object[] valueArray;
    public int count;
    public int modCount;
    /** Set once the map is frozen; every change is then refused. */
    public boolean isReadOnly;

    public final void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Slot of the key, or -1. */
    public final int findKey(Object key) {
        Object[] keys = this.keyArray;
        for (int i = 0; i < this.count; i++) {
            if (Objects2.areEqual(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Slot of the first entry holding the value, or -1. */
    public final int indexOfValue(Object value) {
        Object[] values = this.valueArray;
        if (values == null) {
            return -1;
        }
        for (int i = 0; i < this.count; i++) {
            if (Objects2.areEqual(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /** True when every element is a Map.Entry whose key is here with an equal value. */
    public final boolean containsAllEntries(Collection entries) {
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int idx = findKey(entry.getKey());
            if (idx < 0 || this.valueArray == null || !Objects2.areEqual(this.valueArray[idx], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }

    public final void clear() {
        checkIsMutable();
        for (int i = 0; i < this.count; i++) {
            this.keyArray[i] = null;
            if (this.valueArray != null) {
                this.valueArray[i] = null;
            }
        }
        this.count = 0;
        this.modCount++;
    }

    public final void removeEntryAt(int index) {
        int last = this.count - 1;
        System.arraycopy(this.keyArray, index + 1, this.keyArray, index, last - index);
        this.keyArray[last] = null;
        if (this.valueArray != null) {
            System.arraycopy(this.valueArray, index + 1, this.valueArray, index, last - index);
            this.valueArray[last] = null;
        }
        this.count = last;
        this.modCount++;
    }
}
