package unnamed;

/**
 * Array map addressed by slot, behind EntryIterator and SourceIterator and the shared maps of a
 * ParcelCursor: slot i keeps its key at array[2i] and its value at array[2i + 1], for i below
 * size. Removing a slot moves the later ones down by one.
 */
public final class ItemSource {
    public Object[] array = new Object[0];
    public int size;

    public final Object keyAt(int index) {
        return this.array[index << 1];
    }

    public final Object valueAt(int index) {
        return this.array[(index << 1) + 1];
    }

    /** Stores the value in the slot and returns the one it held. */
    public final Object setValueAt(int index, Object value) {
        int at = (index << 1) + 1;
        Object old = this.array[at];
        this.array[at] = value;
        return old;
    }

    /** Drops the slot and returns the value it held. */
    public final Object removeAt(int index) {
        Object old = valueAt(index);
        int last = this.size - 1;
        System.arraycopy(this.array, (index + 1) << 1, this.array, index << 1, (last - index) << 1);
        this.array[last << 1] = null;
        this.array[(last << 1) + 1] = null;
        this.size = last;
        return old;
    }
}
