/*
 * Pair of two ints whose equality needs both to match in order, but whose hash XORs them, so (3,5)
 * and (5,3) share hash 6; toString prints 3(5).
 */
package unnamed;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int j) {
        this.first = i;
        this.second = j;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof IntPair)) return false;
        IntPair that = (IntPair) other;
        return this.first == that.first && this.second == that.second;
    }

    public final int hashCode() {
        return this.first ^ this.second;
    }

    public final String toString() {
        return this.first + "(" + this.second + ')';
    }
}
