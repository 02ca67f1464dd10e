/*
 * Orders SizedResultPoint items by ascending size using Float.compare, which places NaN last and
 * -0.0 before 0.0.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ScoreComparator implements Serializable, Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Float.compare(((SizedResultPoint) a).size, ((SizedResultPoint) b).size);
    }
}
