/*
 * Wraps a short that is ordered and printed as an unsigned value from 0 to 65535, while equality
 * and hash use the raw bits.
 */
package unnamed;

public final class UnsignedShort implements Comparable<UnsignedShort> {
    public final short value;
    public UnsignedShort(short value) {this.value = value;}

    public static String toUnsignedString(short $this$toUShort) {
        // (short) -1 gives "65535".
        return String.valueOf(Short.toUnsignedInt($this$toUShort));
    }

    @Override
    public int compareTo(UnsignedShort other) {
        final short otherVal = other.value;
        // Masking makes -1 rank as 65535, above 1.
        final int thisInt = value & 0xffff;
        final int otherInt = otherVal & 0xffff;

        return Integer.compare(thisInt, otherInt);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof UnsignedShort) {
            final short otherValue = ((UnsignedShort) other).value;
            return this.value == otherValue;
        }
        return false;
    }

    @Override
    public int hashCode() { return ((int) value); }

    @Override
    public String toString() { return toUnsignedString(value); }

}
