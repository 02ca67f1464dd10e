package unnamed;

import java.util.AbstractList;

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
}
