package unnamed;

import java.util.Arrays;

/**
 * One row of black (set) and white (clear) pixels, packed 32 to an int, the lowest bit first.
 */
public final class BitArray {
    public final int size;
    public final int[] bits;

    public BitArray(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 0x1F);
    }

    /** Clears every bit, so the row can be filled again. */
    public void reset() {
        Arrays.fill(bits, 0);
    }

    /** The index of the first set bit at or after from, or size when there is none. */
    public int getNextSet(int from) {
        if (from >= size) {
            return size;
        }
        int bitsOffset = from / 32;
        // The bits below from are masked off in the first word.
        int currentBits = bits[bitsOffset] & -(1 << (from & 0x1F));
        while (currentBits == 0) {
            if (++bitsOffset == bits.length) {
                return size;
            }
            currentBits = bits[bitsOffset];
        }
        int result = bitsOffset * 32 + Integer.numberOfTrailingZeros(currentBits);
        return Math.min(result, size);
    }

    /** The index of the first clear bit at or after from, or size when there is none. */
    public int getNextUnset(int from) {
        if (from >= size) {
            return size;
        }
        int bitsOffset = from / 32;
        int currentBits = ~bits[bitsOffset] & -(1 << (from & 0x1F));
        while (currentBits == 0) {
            if (++bitsOffset == bits.length) {
                return size;
            }
            currentBits = ~bits[bitsOffset];
        }
        int result = bitsOffset * 32 + Integer.numberOfTrailingZeros(currentBits);
        return Math.min(result, size);
    }

    /**
     * True when every pixel from start (inclusive) to end (exclusive) is white: the quiet zone
     * the 1D readers ask for before and after a symbol. An empty range is white.
     */
    public boolean isRange(int start, int end) {
        if (end < start || start < 0 || end > size) {
            throw new IllegalArgumentException();
        }
        for (int i = start; i < end; i++) {
            if (get(i)) {
                return false;
            }
        }
        return true;
    }

    /** Reverses the row in place, so a symbol read right to left can be read left to right. */
    public void reverse() {
        int[] newBits = new int[bits.length];
        for (int i = 0; i < size; i++) {
            if (get(size - i - 1)) {
                newBits[i / 32] |= 1 << (i & 0x1F);
            }
        }
        System.arraycopy(newBits, 0, bits, 0, bits.length);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
