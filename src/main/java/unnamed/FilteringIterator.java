/*
 * Lazily walks the source's items through a MappedIterator and yields only the items for which the
 * predicate returns false. The lookahead is cached in nextItem together with nextState, so hasNext
 * can be called any number of times without skipping an item. next clears the cache, so the
 * following call looks ahead again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator {
    public Object nextItem;
    public final FilteringSequence source;
    public final Iterator iterator;
    /** -1: not looked ahead yet, 1: [nextItem] holds the next item, 0: exhausted. */
    public int nextState;

    public FilteringIterator(FilteringSequence fileSource) {
        this.source = fileSource;
        this.iterator = new MappedIterator((ItemIterable) fileSource.items);
        this.nextState = -1;
    }

    /** Moves to the next item the predicate rejects. */
    public final void calcNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // A true predicate means the item is skipped. The first item the predicate returns
            // false for is cached.
            if (!(Boolean) ((ValueMapper) this.source.predicate).apply(next)) {
                this.nextItem = next;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        // An exhausted iterator throws here rather than returning null.
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object next = this.nextItem;
        // Clearing nextItem drops this iterator's reference to the returned item.
        this.nextItem = null;
        this.nextState = -1;
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
