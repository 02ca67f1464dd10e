package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Read-only operations on lists and other iterables; each returns a new list and leaves its
 * input unchanged.
 */
public abstract class ListUtils {
    /**
     * A copy taken now, so the caller can iterate it while the source changes. None or one
     * element gives a shared or single-element list.
     */
    public static List toList(Iterable source) {
        ArrayList copy;
        if (source instanceof Collection) {
            copy = new ArrayList((Collection) source);
        } else {
            copy = new ArrayList();
            for (Object element : source) {
                copy.add(element);
            }
        }
        switch (copy.size()) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return Collections.singletonList(copy.get(0));
            default:
                return copy;
        }
    }

    /** The elements of first, then those of second. */
    public static ArrayList plus(Collection first, Iterable second) {
        if (second instanceof Collection) {
            ArrayList result = new ArrayList(first.size() + ((Collection) second).size());
            result.addAll(first);
            result.addAll((Collection) second);
            return result;
        }
        ArrayList result = new ArrayList(first);
        addAll(result, second);
        return result;
    }

    /** The elements of first, then element. */
    public static ArrayList plus(Collection first, Object element) {
        ArrayList result = new ArrayList(first.size() + 1);
        result.addAll(first);
        result.add(element);
        return result;
    }

    /** Adds every element of source to destination; true if destination changed. */
    public static boolean addAll(Collection destination, Iterable source) {
        if (source instanceof Collection) {
            return destination.addAll((Collection) source);
        }
        boolean changed = false;
        for (Object element : source) {
            if (destination.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Elements joined by separator, each through transform when one is given. Bit 0 of
     * defaults replaces separator with ", " and bit 5 drops transform, as when those arguments
     * are left out.
     */
    public static String joinToString(Iterable elements, CharSequence separator, Transform transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (Object element : elements) {
            if (++count > 1) {
                sb.append(separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.apply(element));
            } else if (element instanceof CharSequence) {
                sb.append((CharSequence) element);
            } else if (element instanceof Character) {
                sb.append(((Character) element).charValue());
            } else {
                sb.append(String.valueOf(element));
            }
        }
        return sb.toString();
    }

    /** The element at index, or null when index is outside the list. */
    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The first element, or null when there is none. */
    public static Object firstOrNull(Iterable elements) {
        if (elements instanceof List) {
            List list = (List) elements;
            return list.isEmpty() ? null : list.get(0);
        }
        Iterator iterator = elements.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    /** The last element, or null when the list is empty. */
    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The elements in their natural order; equal elements keep their order. */
    public static List sorted(Iterable elements) {
        return sortedWith(elements, null);
    }

    /** The elements ordered by comparator, or naturally for a null one; a stable sort. */
    public static List sortedWith(Iterable elements, Comparator comparator) {
        if (elements instanceof Collection && ((Collection) elements).size() <= 1) {
            return toList(elements);
        }
        Object[] array = toList(elements).toArray();
        Arrays.sort(array, comparator);
        return Arrays.asList(array);
    }

    /** Each distinct element once, in natural order. */
    public static List sortedDistinct(Iterable elements) {
        TreeSet distinct = new TreeSet();
        addAll(distinct, elements);
        return new ArrayList(distinct);
    }

    /** At most the first n elements; n below zero throws. */
    public static List take(Iterable elements, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        if (n == 0) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList(Math.min(n, 10));
        for (Object element : elements) {
            result.add(element);
            if (result.size() == n) {
                break;
            }
        }
        return toList(result);
    }
}
