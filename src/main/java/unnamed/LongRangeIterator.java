/*
 * Iterator over the longs from first to last inclusive, counting up by one and returning each
 * value boxed. For example, (3, 5) yields 3, 4, 5.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongRangeIterator implements Iterator {

    public final long last;
    public boolean hasMore;
    public long next;

    public LongRangeIterator(long first, long last) {
        this.last = last;

        // The range is empty when first exceeds last.
        this.hasMore = first <= last;
        this.next = this.hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        long v = this.next;
        // Reaching last clears hasMore instead of incrementing, so a range ending at
        // Long.MAX_VALUE does not overflow.
        if (v == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next = v + 1;
        }

        return v;
    }

    @Override
    public void remove() {
        // The iterator is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
