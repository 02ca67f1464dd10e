/*
 * Presents the index range [fromIndex, toIndex) of another AbstractRefList without copying: get
 * adds offset to the index, and subList of a view builds a new view directly on the same source.
 * For example, a view with offset 2 and length 5 turns subList(1, 3) into a view with offset 3 and
 * length 2.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends AbstractRefList implements RandomAccess {
    public final int length;
    public final int offset;
    public final AbstractRefList source;

    public SubListView(AbstractRefList list, int fromIndex, int toIndex) {
        super(0);
        this.source = list;
        this.offset = fromIndex;
        // The range is checked against the source's size only here, at construction.
        ArrayUtils2.checkRange(fromIndex, toIndex, list.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        if (index >= 0 && index < this.length) {
            return this.source.get(index + this.offset);
        }
        Assertions.throwIndexOutOfBounds("index: ", index, ", size: ", this.length);
        return null;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ArrayUtils2.checkRange(fromIndex, toIndex, this.length);
        AbstractRefList list = this.source;
        int offset = this.offset;
        return new SubListView(list, fromIndex + offset, toIndex + offset);
    }
}
