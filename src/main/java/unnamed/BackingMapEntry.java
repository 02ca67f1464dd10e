/*
 * Exposes one slot of a MapBacking's parallel keyArray and valueArray as a Map.Entry, located by
 * index. The entry records the map's modCount when it is created. Every read or write through it
 * first compares that snapshot with the live modCount, so any counted change to the map after
 * creation makes the entry unusable. Equality and hashing follow the Map.Entry contract, so an
 * entry equals any other Map.Entry with an equal key and value.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackingMapEntry implements Map.Entry<Object, Object> {
    public final MapBacking map;
    public final int index;
    /**
     * Snapshot of map.modCount taken in the constructor and never refreshed, so once the two
     * differ the entry stays unusable.
     */
    public final int expectedModCount;

    public BackingMapEntry(MapBacking map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry)object;
        // Key and value are read through getKey and getValue, so comparing a stale entry throws
        // ConcurrentModificationException instead of returning false.
        return Objects2.areEqual(entry.getKey(), this.getKey()) && Objects2.areEqual(entry.getValue(), this.getValue());
    }

    @Override
    public Object getKey() {
        this.checkForComodification();
        return this.map.keyArray[this.index];
    }

    @Override
    public Object getValue() {
        this.checkForComodification();
        Object[] objectArray = this.map.valueArray;
        return objectArray[this.index];
    }

    @Override
    public int hashCode() {
        Object key = this.getKey();
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = this.getValue();
        int valueHash = value != null ? value.hashCode() : 0;
        // XOR of the two hashes, with 0 standing for null, as Map.Entry requires; Integer key 7
        // and Integer value 3 give 7 ^ 3 = 4.
        return keyHash ^ valueHash;
    }

    @Override
    public Object setValue(Object object) {
        this.checkForComodification();
        MapBacking map = this.map;
        map.checkIsMutable();
        Object[] objectArray = map.valueArray;
        // valueArray may be absent; it is created on the first write with the same length as
        // keyArray, so every key index has a value slot.
        if (objectArray == null) {
            int length = map.keyArray.length;
            if (length < 0) {
                Assertions.fail("capacity must be non-negative.");
                return null;
            }
            objectArray = new Object[length];
            map.valueArray = objectArray;
        }
        int slot = this.index;
        Object previous = objectArray[slot];
        objectArray[slot] = object;
        return previous;
    }

    @Override
    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
