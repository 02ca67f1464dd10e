package unnamed;

import java.util.Iterator;

/**
 * The items of a sequence that the predicate rejects, looked at one by one as the
 * FilteringIterator is walked.
 */
public final class FilteringSequence implements Sequence {
    public final Sequence items;
    public final Transform predicate;

    public FilteringSequence(Sequence items, Transform predicate) {
        this.items = items;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
