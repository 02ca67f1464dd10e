package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Operations on sequences.
 */
public abstract class SequenceUtils {
    /**
     * The non-null results of transform over source, computed each time the result is iterated;
     * a transform returns null for an element it cannot read, which is left out.
     */
    public static Sequence map(final Sequence source, final Transform transform) {
        return new Sequence() {
            @Override
            public Iterator iterator() {
                ArrayList results = new ArrayList();
                Iterator elements = source.iterator();
                while (elements.hasNext()) {
                    Object result = transform.apply(elements.next());
                    if (result != null) {
                        results.add(result);
                    }
                }
                return results.iterator();
            }
        };
    }

    /** All elements of sequence, in order. */
    public static List toList(Sequence sequence) {
        ArrayList list = new ArrayList();
        Iterator elements = sequence.iterator();
        while (elements.hasNext()) {
            list.add(elements.next());
        }
        return ListUtils.toList(list);
    }
}
