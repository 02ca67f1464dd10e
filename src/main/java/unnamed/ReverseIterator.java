package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * List iterator of a reversed view (GroupList kind 1): it walks delegate, an iterator of the
 * source list, backwards. Read-only, like the view.
 */
public final class ReverseIterator implements ListIterator {
    public final GroupList list;
    public final ListIterator delegate;

    /** index counts in the reversed order; 0 starts before the source's last element. */
    public ReverseIterator(GroupList list, int index) {
        this.list = list;
        List source = (List) list.source;
        if (index < 0 || index > source.size()) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [" + new IntRange(0, source.size(), 1) + "].");
        }
        this.delegate = source.listIterator(source.size() - index);
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return this.delegate.previous();
    }

    @Override
    public boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public Object previous() {
        return this.delegate.next();
    }

    @Override
    public int nextIndex() {
        return this.list.size() - 1 - this.delegate.previousIndex();
    }

    @Override
    public int previousIndex() {
        return this.list.size() - 1 - this.delegate.nextIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
