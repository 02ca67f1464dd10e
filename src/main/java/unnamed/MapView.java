/*
 * Provides the entry-set and key-set views of a MapBacking, whose values sit in valueArray at the
 * index findKey returns. Every query reads the backing live, so both views reflect later changes
 * to the map. Every removal path calls checkIsMutable first and then removeEntryAt. Iteration is
 * handed to MapIterator, with mode 0 for entries and 1 for keys.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Set view backed by a [MapBacking]: kind 0 is the entry set, any other kind the key set.
 * Adding is unsupported; removals go through the backing map.
 */
public final class MapView extends AbstractSet implements Set {

    public final byte kind;
    public final MapBacking backing;

    public MapView(MapBacking backing, byte kind) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0: this.backing.clear(); return;
            default: this.backing.clear(); return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            // An entry is contained only if its key is present and the stored value equals its
            // value under Objects2.areEqual; for the map {a=1}, the entry a=2 is not contained.
            case 0: {
                if (!(element instanceof Map.Entry)) return false;
                MapBacking inner = this.backing;
                Map.Entry q = (Map.Entry) element;
                int idx = inner.findKey(q.getKey());
                return idx >= 0 && Objects2.areEqual(inner.valueArray[idx], q.getValue());
            }
            default: return this.backing.containsKey(element);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            // Entry checks go to containsAllEntries on the backing. Key checks use
            // AbstractCollection's loop, which calls contains for each element and so reaches
            // containsKey.
            case 0: return this.backing.containsAllEntries(collection);
            default: return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0: return this.backing.isEmpty();
            default: return this.backing.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: return new MapIterator(this.backing, (byte) 0);
            // Any kind other than 0 iterates keys, matching the key-set branches elsewhere.
            default: return new MapIterator(this.backing, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0: {
                if (!(element instanceof Map.Entry)) return false;
                MapBacking inner = this.backing;
                Map.Entry q = (Map.Entry) element;
                // Mutability is checked before the lookup, so the check runs even when no matching
                // entry exists.
                inner.checkIsMutable();
                int idx = inner.findKey(q.getKey());
                // A matching key with a different value leaves the map unchanged and returns
                // false.
                if (idx < 0 || !Objects2.areEqual(inner.valueArray[idx], q.getValue())) return false;
                inner.removeEntryAt(idx);
                return true;
            }
            default: {
                MapBacking inner = this.backing;
                inner.checkIsMutable();
                int idx = inner.findKey(element);
                if (idx < 0) return false;
                inner.removeEntryAt(idx);
                return true;
            }
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0: {
                MapBacking inner = this.backing;
                // After the mutability check, AbstractSet's bulk removal does the work through
                // this view's own remove or its iterator, so every removal goes back into the
                // backing.
                inner.checkIsMutable();
                return super.removeAll(collection);
            }
            default: {
                MapBacking inner = this.backing;
                inner.checkIsMutable();
                return super.removeAll(collection);
            }
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0: {
                MapBacking inner = this.backing;
                inner.checkIsMutable();
                // retainAll inherits AbstractCollection's loop, which removes through the iterator
                // returned by iterator().
                return super.retainAll(collection);
            }
            default: {
                MapBacking inner = this.backing;
                inner.checkIsMutable();
                return super.retainAll(collection);
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            // Size is the backing's count field, read directly rather than computed.
            case 0: return this.backing.count;
            default: return this.backing.count;
        }
    }
}
