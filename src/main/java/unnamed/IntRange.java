package unnamed;

import java.util.Iterator;

/**
 * Ints from first to last, step apart; last is moved back onto the last value the step reaches.
 */
public final class IntRange implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = lastElement(first, last, step);
        this.step = step;
    }

    // E.g. (0, 10, 3) ends at 9 and (10, 0, -4) at 2; an empty range keeps its last unchanged.
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    // (a - b) mod m, taken on each side first so that the subtraction cannot overflow.
    private static int differenceModulo(int a, int b, int m) {
        return Math.floorMod(Math.floorMod(a, m) - Math.floorMod(b, m), m);
    }

    @Override
    public Iterator iterator() {
        return new IntRangeIterator(this.first, this.last, this.step);
    }

    @Override
    public String toString() {
        // Step 1 prints as "0..4", as in an index-out-of-range message.
        if (this.step == 1) {
            return this.first + ".." + this.last;
        }
        return this.step > 0
                ? this.first + ".." + this.last + " step " + this.step
                : this.first + " downTo " + this.last + " step " + -this.step;
    }
}
