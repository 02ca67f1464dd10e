package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Builds read-only lists from their elements.
 */
public abstract class ListFactory {
    /** The elements in order, backed by the array; none gives the shared empty list. */
    public static List listOf(Object... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : EmptyList.INSTANCE;
    }
}
