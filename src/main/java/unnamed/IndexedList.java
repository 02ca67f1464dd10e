/*
 * Wraps a copy of the given list plus an int tag; equality and hashing look only at the list
 * contents, so two instances that differ only in tag are equal.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int tag;

    public IndexedList(ArrayList items, int tag) {
        this.items = new ArrayList(items);
        this.tag = tag;
    }

    public final boolean equals(Object other) {
        return (other instanceof IndexedList) && this.items.equals(((IndexedList) other).items);
    }

    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    public final String toString() {
        return "{ " + this.items + " }";
    }
}
