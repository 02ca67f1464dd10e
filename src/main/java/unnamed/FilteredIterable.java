/*
 * Bundles a source Sequence with a Transform and a ValueMapper; iteration is handed to a
 * FileTreeIterator, which receives this whole object and reads these three fields.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements Sequence {
    public final Sequence source;
    public final Transform mapper;
    public final ValueMapper filter;

    public FilteredIterable(Sequence source, Transform transform, ValueMapper valueMapper) {
        this.source = source;
        this.mapper = transform;
        this.filter = valueMapper;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
