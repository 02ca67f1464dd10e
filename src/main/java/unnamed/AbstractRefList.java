package unnamed;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Base of the read-only lists. A subclass gives its size either as size() or as getSize(); each
 * defaults to the other.
 */
public abstract class AbstractRefList extends AbstractList {
    protected AbstractRefList(int unused) {
    }

    public int getSize() {
        return size();
    }

    @Override
    public int size() {
        return getSize();
    }

    /** An ElementIterator, which callers going through List.iterator() cast back to. */
    @Override
    public Iterator iterator() {
        return new ElementIterator(this, (byte) 0);
    }
}
