package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Array helpers: copying, empty-or-single collection builders, slicing, joining, and element access.
 */
public abstract class ArrayUtils extends ArrayUtils2 {
    /** Typed array copy: `System.arraycopy(source, startIndex, destination, offset, endIndex - startIndex)`. */
    public static void copyRange(Object[] source, Object[] destination, int offset, int startIndex, int endIndex) {
        source.getClass();
        destination.getClass();
        // endIndex is exclusive; endIndex below startIndex gives a negative length and arraycopy
        // throws.
        System.arraycopy(source, startIndex, destination, offset, endIndex - startIndex);
    }

    /** First primitive `int`, boxed, or null if the array is empty. */
    public static Integer firstOrNull(int[] array) {
        if (array.length == 0) {
            return null;
        }
        return array[0];
    }

    /** A fixed-size list view backed by `array`. */
    public static List asList(Object... array) {
        return Arrays.asList(array);
    }

    /** The non-null elements of `array`, in order. */
    public static ArrayList filterNotNull(Object[] array) {
        ArrayList result = new ArrayList();
        for (Object element : array) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    /** Element at [index], or null when the index is out of range. */
    public static Object getOrNull(int index, Object[] array) {
        array.getClass();
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        return null;
    }

    /** Each byte transformed then appended to a [StringBuilder]; returns the joined [String]. */
    public static String joinBytes(byte[] bytes, Transform transform) throws IOException {
        // Prefix, separator and suffix are all empty, so results are joined directly; an empty
        // array gives "".
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int count = 0;
        for (byte b : bytes) {
            count++;
            if (count > 1) {
                sb.append("");
            }
            // The transform result must be a CharSequence or the cast throws ClassCastException.
            sb.append((CharSequence) transform.apply2(Byte.valueOf(b)));
        }
        sb.append("");
        return sb.toString();
    }

    /** Ints joined with a space into a [StringBuilder]; returns the joined [String]. */
    public static String joinInts(int[] ints) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int count = 0;
        for (int i : ints) {
            count++;
            if (count > 1) {
                sb.append(" ");
            }
            sb.append((CharSequence) String.valueOf(i));
        }
        sb.append("");
        return sb.toString();
    }

    /** A new array containing [first] followed by [second]. */
    public static byte[] concat(byte[] first, byte[] second) {
        // copyOf zero-pads to the full length; the tail is then overwritten by second.
        byte[] copy = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, copy, first.length, second.length);
        return copy;
    }

    /** The only char in the array; throws if empty or contains more than one. */
    public static char single(char[] array) {
        int n = array.length;
        if (n == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (n == 1) {
            return array[0];
        }
        // The '\0' below is returned only if this call returns normally.
        Assertions.fail("Array has more than one element.");
        return '\0';
    }

    /** At most the first four bytes of `array` as a [List]. */
    public static List toList(byte[] array) {
        // Up to four bytes are copied whole (none gives the shared empty list, one a singleton);
        // longer arrays stop after four.
        if (4 >= array.length) {
            int n = array.length;
            if (n == 0) {
                return EmptyList.INSTANCE;
            }
            if (n != 1) {
                ArrayList destination = new ArrayList(array.length);
                for (byte b : array) {
                    destination.add(Byte.valueOf(b));
                }
                return destination;
            }
            return ArrayUtils2.singletonList(array[0]);
        }
        ArrayList destination = new ArrayList(4);
        int count = 0;
        for (byte b : array) {
            destination.add(Byte.valueOf(b));
            count++;
            if (count == 4) {
                return destination;
            }
        }
        return destination;
    }

    /** `array` as a [Set] with insertion order preserved. */
    public static Set toSet(Object[] array) {
        // Duplicates collapse onto their first position; none gives the shared empty set, one a
        // singleton.
        int n = array.length;
        if (n == 0) {
            return EmptySet.INSTANCE;
        }
        if (n != 1) {
            Set destination = new LinkedHashSet(MapHelpers.mapCapacity(array.length));
            for (Object obj : array) {
                destination.add(obj);
            }
            return destination;
        }
        return ArrayUtils2.singletonSet(array[0]);
    }
}
