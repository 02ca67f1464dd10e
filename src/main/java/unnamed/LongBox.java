/*
 * Holds one public mutable long; toString renders just that number as decimal text.
 */
package unnamed;

import java.io.Serializable;

/** A mutable long holder. */
public final class LongBox implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
