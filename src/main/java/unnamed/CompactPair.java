/*
 * Stores two ints narrowed to a byte and a short, dropping the high bits, so 300 becomes 44.
 */
package unnamed;

public final class CompactPair {
    public final byte byteValue;
    public final short shortValue;

    public CompactPair(int byteValue, int shortValue) {
        this.byteValue = (byte) byteValue;
        this.shortValue = (short) shortValue;
    }
}
