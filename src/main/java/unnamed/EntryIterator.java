/*
 * Walks an ItemSource by index and returns itself from next(), acting as the Map.Entry for the
 * current position. getKey, getValue and setValue read and write the source at index. valid is set
 * by next() and cleared by remove(); while it is false, the entry methods go through
 * Assertions.reportUnsupported and return null, false or 0. end comes from the size at
 * construction and moves only when remove() deletes through this iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator, Map.Entry {
    public boolean valid;
    public final ItemSource map;
    public int end;
    public int index;

    public EntryIterator(ItemSource map) {
        this.map = map;
        // With size 3, end is 2 and index runs 0, 1, 2; with size 0, end is -1 and hasNext is
        // false at once.
        end = map.size - 1;
        index = -1;
    }

    @Override
    public final boolean equals(Object other) {
        boolean ok = valid;
        ItemSource map = this.map;
        if (!ok) {
            Assertions.reportUnsupported("This container does not support retaining Map.Entry objects");
            return false;
        }
        if ((other instanceof Map.Entry) &&
            Objects2.areEqual(((Map.Entry) other).getKey(), map.keyAt(index)) &&
            Objects2.areEqual(((Map.Entry) other).getValue(), map.valueAt(index))
        ) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (!valid) {
            Assertions.reportUnsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
        return map.keyAt(index);
    }

    @Override
    public final Object getValue() {
        if (!valid) {
            Assertions.reportUnsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
        return map.valueAt(index);
    }

    @Override
    public final boolean hasNext() {
        return index < end;
    }

    @Override
    public final int hashCode() {
        if (valid) {
            ItemSource map = this.map;
            Object k = map.keyAt(index);
            Object v = map.valueAt(index);
            int h = 0, kh, vh;
            // A null key or value hashes as 0, so key hash 97 with a null value gives 97.
            if (k == null) kh = 0;
            else kh = k.hashCode();
            if (v == null) vh = 0;
            else vh = v.hashCode();
            // Map.Entry hash: key hash XOR value hash
            h = kh ^ vh;
            return h;
        }
        Assertions.reportUnsupported("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        index++;
        valid = true;
        // Every call returns the same object, so an entry kept from an earlier step follows the
        // current index.
        return this;
    }

    @Override
    public final void remove() {
        if (!valid) throw new IllegalStateException();
        ItemSource map = this.map;
        map.removeAt(index);
        // Both drop by one so the following next() visits this index again; clearing valid blocks
        // a second remove() for the same next().
        index--;
        end--;
        valid = false;
    }

    @Override
    public final Object setValue(Object newValue) {
        if (!valid) {
            Assertions.reportUnsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
        return map.setValueAt(index, newValue);
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
