/*
 * Exposes an enum's constants array as a fixed-size list whose lookups use ordinals instead of
 * scanning.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

/**
 * Read-only list view over an enum's value array, without copying.
 */
public final class EnumList extends AbstractRefList implements EnumEntries, RandomAccess, Serializable {

    public final Enum[] values;

    public EnumList(Enum[] arr) {
        super(0);
        this.values = arr;
    }

    @Override
    public final int size() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object element) {
        Enum e = element instanceof Enum ? (Enum) element : null;
        if (e == null) return false;
        Enum[] arr = this.values;
        // A constant's ordinal is its slot, so one array read plus an identity check answers the
        // query; a constant of another enum type with the same ordinal fails the check.
        return (Enum) ArrayUtils.getOrNull(e.ordinal(), arr) == e;
    }

    @Override
    public final Object get(int i) {
        Enum[] arr = this.values;
        int n = arr.length;
        // Out-of-range indices go to throwIndexOutOfBounds with the index and the size.
        if (i >= 0 && i < n) return arr[i];
        Assertions.throwIndexOutOfBounds("index: ", i, ", size: ", n);
        return null;
    }

    @Override
    public final int indexOf(Object element) {
        Enum e = element instanceof Enum ?  (Enum) element : null;
        if (e == null) return -1;
        int ord = e.ordinal();
        Enum[] arr = this.values;
        return (Enum) ArrayUtils.getOrNull(ord, arr) == e ? ord : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        Enum e = element instanceof Enum ?  (Enum) element : null;
        if (e == null) return -1;
        // Constants are unique, so the last index equals the first; for [A, B, C], C gives 2.
        int ord = e.ordinal();
        Enum[] arr = this.values;
        return (Enum) ArrayUtils.getOrNull(ord, arr) == e ? ord : -1;
    }
}
