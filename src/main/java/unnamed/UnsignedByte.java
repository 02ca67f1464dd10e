package unnamed;

/**
 * Unsigned byte value: a thin [Comparable] wrapper for a single byte in `0..255`.
 */
public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    /** The byte formatted as an unsigned decimal value. */
    public static String toUnsignedString(byte b) {
        return String.valueOf(b & 0xFF);
    }

    @Override
    public String toString() {
        return toUnsignedString(value);
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UnsignedByte) {
            // Compares raw bytes, which agrees with compareTo since both mask the same value.
            return value == ((UnsignedByte) obj).value;
        }
        return false;
    }

    @Override
    public int compareTo(Object other) {
        // Masking with 0xFF orders (byte) -1 as 255, above 127.
        int a = value & 0xFF;
        int b = ((UnsignedByte) other).value & 0xFF;
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
