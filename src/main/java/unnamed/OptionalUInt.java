package unnamed;

/**
 * Unsigned 32-bit value, held as the int with the same bits. Equality and hash use those bits;
 * order and text read them as unsigned.
 */
public final class OptionalUInt implements Comparable<OptionalUInt> {
    public final int value;

    public OptionalUInt(int value) {
        this.value = value;
    }

    /**
     * -1 formats as "4294967295".
     */
    public static String format(int value) {
        return Integer.toUnsignedString(value);
    }

    @Override
    public int compareTo(OptionalUInt other) {
        return Integer.compareUnsigned(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OptionalUInt && ((OptionalUInt) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return format(this.value);
    }
}
