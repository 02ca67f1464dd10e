/*
 * Iterates source.items lazily, passing each element through source.transform.apply2 as it is
 * returned; removal is refused.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterator implements Iterator {
    public final ItemIterable source;
    public final Iterator cursor;

    public MappedIterator(ItemIterable source) {
        this.source = source;
        // The underlying iterator is taken once, at construction.
        cursor = source.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        return cursor.hasNext();
    }

    @Override
    public final Object next() {
        return source.transform.apply2(cursor.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
