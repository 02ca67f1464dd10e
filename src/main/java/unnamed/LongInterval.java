/*
 * An immutable start/end pair of longs whose equality treats every interval with start greater
 * than end as one empty value. Iteration is handed to LongRangeIterator with both bounds.
 */
package unnamed;

import java.util.Iterator;

public final class LongInterval implements Iterable {
    public final long start;
    public final long end;

    public LongInterval(long start, long end) {
        this.start = start;
        if (start < end) {
            // Aligns the end to a step of 1, which leaves it unchanged.
            long endMod = end % 1L;
            long endRem = endMod < 0L ? endMod + 1L : endMod;
            long startMod = start % 1L;
            long diff = (endRem - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
            end -= diff < 0L ? diff + 1L : diff;
        }
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LongInterval)) {
            return false;
        } else {
            // Any two intervals with start above end are equal, e.g. 5..3 equals 9..1; otherwise
            // both bounds must match. An interval with start equal to end is not treated as empty.
            return this.start > this.end && ((LongInterval) other).start > ((LongInterval) other).end || this.start == ((LongInterval) other).start && this.end == ((LongInterval) other).end;
        }
    }

    @Override
    public int hashCode() {
        // All empty intervals hash to -1, so the hash agrees with equals.
        return this.start > this.end ? -1 : (Long.hashCode(this.start) * 31 + Long.hashCode(this.end));
    }

    @Override
    public String toString() {
        return this.start + ".." + this.end;
    }

    @Override
    public Iterator iterator() {
        return new LongRangeIterator(this.start, this.end);
    }
}
