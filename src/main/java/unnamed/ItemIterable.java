package unnamed;

import java.util.Iterator;

/**
 * The items of a sequence, each passed through transform as the MappedIterator reaches it.
 */
public final class ItemIterable implements Sequence {
    public final Sequence items;
    public final Transform transform;

    public ItemIterable(Sequence items, Transform transform) {
        this.items = items;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new MappedIterator(this);
    }
}
