/*
 * Wraps a long whose 64 bits are read as an unsigned number. Equality and hash use the raw bits,
 * ordering treats them as unsigned, and toString prints the unsigned decimal form.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    /**
     * Returns false for null or any object that is not an UnsignedLong; otherwise it compares the
     * raw bits.
     */
    public static boolean valueEquals(long value, Object other) {
        if (!(other instanceof UnsignedLong)) {
            return false;
        }
        return value == ((UnsignedLong) other).value;
    }

    @Override
    public int compareTo(Object other) {
        // Example: value -1 stands for 2^64-1. Flipped, it becomes Long.MAX_VALUE, while 1 becomes
        // Long.MIN_VALUE+1, so -1 compares greater. A non-UnsignedLong argument throws
        // ClassCastException.
        long a = this.value;
        long b = ((UnsignedLong) other).value;
        // Flipping the sign bit orders the values as unsigned.
        long signedA = a ^ Long.MIN_VALUE;
        long signedB = b ^ Long.MIN_VALUE;
        return Long.compare(signedA, signedB); // Long.compare already returns -1, 0, 1
    }

    @Override
    public boolean equals(Object obj) {
        return valueEquals(this.value, obj);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return MathUtils.toUnsignedString(this.value, 10);
    }
}
