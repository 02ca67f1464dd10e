/*
 * A list whose size and elements are read live from a source object, which is interpreted
 * according to kind. Every override switches on kind: size and get do the mapping, the search
 * methods add only a type check before deferring to the base class, and kind 1 iterators come from
 * ReverseIterator. A kind other than 0 or 1 acts as a list for size, get and search, but uses the
 * base iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

public final class GroupList extends AbstractRefList {
    // 0: groups of a regex match, 1: reversed view of a list.
    public final byte kind;
    public final Object source;

    @Override
    public ListIterator listIterator(int index) {
        switch (this.kind) {
            case 1:
                return new ReverseIterator(this, index);
            case 0:
            default:
                return super.listIterator(index);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 1:
                return new ReverseIterator(this, 0);
            case 0:
            default:
                return super.iterator();
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new ReverseIterator(this, 0);
            case 0:
            default:
                return super.listIterator();
        }
    }

    public GroupList(Object source, byte kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // groupCount leaves out group 0, the whole match, so a pattern with two capture
                // groups gives size 3.
                return ((Matcher) this.source).groupCount() + 1;
            case 1:
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // Groups are always strings here, so any other element, null included, is reported
                // absent without a search; indexOf and lastIndexOf give -1 the same way.
                return !(element instanceof String) ? false : super.contains((String) element);
            case 1:
            default:
                return super.contains(element);
        }
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0:
                String group = ((Matcher) this.source).group(index);
                // A group that took no part in the match comes back from Matcher as null and
                // becomes the empty string.
                return group == null ? "" : group;
            case 1:
            default:
                List list = (List) this.source;
                // With size 3, index 0 reads source index 2 and index 2 reads 0; any index outside
                // 0..2 throws, with that range in the message.
                if (index < 0 || index > size() - 1) {
                    throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new IntRange(0, size() - 1, 1) + "].");
                }
                return list.get(size() - 1 - index);
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (this.kind) {
            case 0:
                return !(element instanceof String) ? -1 : super.indexOf((String) element);
            case 1:
            default:
                return super.indexOf(element);
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (this.kind) {
            case 0:
                return !(element instanceof String) ? -1 : super.lastIndexOf((String) element);
            case 1:
            default:
                return super.lastIndexOf(element);
        }
    }
}
