package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Collection and array helpers shared by ArrayUtils and SetUtils.
 */
public abstract class ArrayUtils2 {
    /**
     * The constants as a list view, without copying; values must be in ordinal order.
     */
    public static EnumEntries enumEntries(Enum[] values) {
        return new EnumList(values);
    }

    /**
     * Sum of unsigned sizes, as a Kotlin List<ULong>.sum(): elements are UnsignedLong (plain
     * numbers are accepted too), and the sum wraps like unsigned arithmetic.
     */
    public static long sumOfLongs(List values) {
        long sum = 0L;
        for (Object value : values) {
            sum += value instanceof UnsignedLong ? ((UnsignedLong) value).value : ((Number) value).longValue();
        }
        return sum;
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }
}
