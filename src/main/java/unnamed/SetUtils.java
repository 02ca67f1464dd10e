/*
 * Set helpers that build new insertion-ordered sets rather than modifying their input.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils extends ArrayUtils2 {
    /**
     * Copies the set in iteration order, leaving out only the first element equal to opponent.
     * Because a set holds at most one such element, the result has the same size or one fewer.
     */
    public static LinkedHashSet dropFirstEqual(String opponent, Set set) {
        LinkedHashSet result = new LinkedHashSet(MapHelpers.mapCapacity(set.size()));
        boolean removed = false;
        for (Object element : set) {
            boolean keep = true;
            if (!removed && Objects2.areEqual(element, opponent)) {
                removed = true;
                keep = false;
            }
            if (keep) result.add(element);
        }
        return result;
    }

    /**
     * The distinct elements in first-seen order; none gives the shared empty set, one a
     * singleton.
     */
    public static Set toSet(Iterable elements) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object element : elements) {
            result.add(element);
        }
        // With two or more elements, the LinkedHashSet built above is returned directly.
        switch (result.size()) {
            case 0:
                return EmptySet.INSTANCE;
            case 1:
                return ArrayUtils2.singletonSet(result.iterator().next());
            default:
                return result;
        }
    }

    /**
     * If the element is already present, the result has the original size and the element keeps
     * its earlier position.
     */
    public static LinkedHashSet plusElement(Set set, Object element) {
        set.getClass();
        LinkedHashSet result = new LinkedHashSet(MapHelpers.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }
}
