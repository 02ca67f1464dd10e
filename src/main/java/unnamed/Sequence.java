package unnamed;

import java.util.Iterator;

/**
 * Values produced on demand by a fresh iterator.
 */
public interface Sequence {
    Iterator iterator();
}
