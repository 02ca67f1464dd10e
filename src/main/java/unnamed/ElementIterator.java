package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Index iterator over an AbstractRefList: reads list.get(index) for index 0 up to the list's size,
 * the size being read again on every step. Kind 0 is the only kind the callers build; it is
 * read-only, so remove() is unsupported.
 */
public final class ElementIterator implements Iterator {
    public final byte kind;
    public final AbstractRefList list;
    public int index;

    public ElementIterator(AbstractRefList list, byte kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        AbstractRefList list = this.list;
        int i = this.index;
        this.index = i + 1;
        return list.get(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
