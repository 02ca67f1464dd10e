/*
 * Iterates an ItemSource by position and supports removing the element last returned by next.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks positions from 0 up to size of an ItemSource. Mode 0 yields keyAt, and every other mode
 * yields valueAt. size is copied from the source once, and only this iterator's own removals lower
 * it.
 */
public final class SourceIterator implements Iterator {
    public byte mode;
    public ItemSource source;
    public int index;
    public int size;
    public boolean removable;

    public SourceIterator(int size) {
        this.size = size;
    }

    /**
     * Both switch branches store the source the same way; mode only matters later, in next.
     */
    public SourceIterator(ItemSource source, byte mode) {
        this(source.size);
        this.mode = mode;
        switch(this.mode) {
            case 1:
                this.source = source;
                break;
            default:
                this.source = source;
        }

    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            Object item;
            int position = this.index;
            switch(this.mode) {
                case 0:
                    item = this.source.keyAt(position);
                    break;
                default:
                    item = this.source.valueAt(position);
            }

            ++this.index;
            this.removable = true;
            return item;
        }
    }

    @Override
    public final void remove() {
        // removable is set by next and cleared by remove, so two removes in a row without a next
        // between them reach Assertions.fail.
        if (this.removable) {
            // This steps back to the position next just read. For example, after next returns
            // position 2, index is 3; remove deletes at 2, index becomes 2 and size drops by one,
            // so position 2 is read again on the next call.
            --this.index;
            switch(this.mode) {
                case 0:
                    this.source.removeAt(this.index);
                    break;
                default:
                    this.source.removeAt(this.index);
            }
            --this.size;
            this.removable = false;
        } else {
            Assertions.fail("Call next() before removing an element.");
        }
    }
}
