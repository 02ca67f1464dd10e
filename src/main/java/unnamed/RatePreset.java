/*
 * Defines a fixed table of 30 presets, each holding an id, two pairs of dimensions and a GpTuple
 * of segment groups. The constructor narrows the numbers into byte and short fields and derives
 * totalBits from the GpTuple's type and its CompactPair array. Every preset's total is therefore
 * computed once, when the class loads, and toString yields only the id.
 */
package unnamed;

public final class RatePreset {
    /**
     * Ids run from 1 to 30 in order; presets 1 to 24 have equal width and height values, while 25
     * to 30 use different values for the two.
     */
    public static final RatePreset[] PRESETS = {
            new RatePreset(1, 10, 10, 8, 8, new GpTuple(5, new CompactPair(1, 3))),
            new RatePreset(2, 12, 12, 10, 10, new GpTuple(7, new CompactPair(1, 5))),
            new RatePreset(3, 14, 14, 12, 12, new GpTuple(10, new CompactPair(1, 8))),
            new RatePreset(4, 16, 16, 14, 14, new GpTuple(12, new CompactPair(1, 12))),
            new RatePreset(5, 18, 18, 16, 16, new GpTuple(14, new CompactPair(1, 18))),
            new RatePreset(6, 20, 20, 18, 18, new GpTuple(18, new CompactPair(1, 22))),
            new RatePreset(7, 22, 22, 20, 20, new GpTuple(20, new CompactPair(1, 30))),
            new RatePreset(8, 24, 24, 22, 22, new GpTuple(24, new CompactPair(1, 36))),
            new RatePreset(9, 26, 26, 24, 24, new GpTuple(28, new CompactPair(1, 44))),
            new RatePreset(10, 32, 32, 14, 14, new GpTuple(36, new CompactPair(1, 62))),
            new RatePreset(11, 36, 36, 16, 16, new GpTuple(42, new CompactPair(1, 86))),
            new RatePreset(12, 40, 40, 18, 18, new GpTuple(48, new CompactPair(1, 114))),
            new RatePreset(13, 44, 44, 20, 20, new GpTuple(56, new CompactPair(1, 144))),
            new RatePreset(14, 48, 48, 22, 22, new GpTuple(68, new CompactPair(1, 174))),
            new RatePreset(15, 52, 52, 24, 24, new GpTuple(42, new CompactPair(2, 102))),
            new RatePreset(16, 64, 64, 14, 14, new GpTuple(56, new CompactPair(2, 140))),
            new RatePreset(17, 72, 72, 16, 16, new GpTuple(36, new CompactPair(4, 92))),
            new RatePreset(18, 80, 80, 18, 18, new GpTuple(48, new CompactPair(4, 114))),
            new RatePreset(19, 88, 88, 20, 20, new GpTuple(56, new CompactPair(4, 144))),
            new RatePreset(20, 96, 96, 22, 22, new GpTuple(68, new CompactPair(4, 174))),
            new RatePreset(21, 104, 104, 24, 24, new GpTuple(56, new CompactPair(6, 136))),
            new RatePreset(22, 120, 120, 18, 18, new GpTuple(68, new CompactPair(6, 175))),
            new RatePreset(23, 132, 132, 20, 20, new GpTuple(62, new CompactPair(8, 163))),
            new RatePreset(24, 144, 144, 22, 22, new GpTuple(new CompactPair(8, 156), new CompactPair(2, 155))),
            new RatePreset(25, 8, 18, 6, 16, new GpTuple(7, new CompactPair(1, 5))),
            new RatePreset(26, 8, 32, 6, 14, new GpTuple(11, new CompactPair(1, 10))),
            new RatePreset(27, 12, 26, 10, 24, new GpTuple(14, new CompactPair(1, 16))),
            new RatePreset(28, 12, 36, 10, 16, new GpTuple(18, new CompactPair(1, 22))),
            new RatePreset(29, 16, 36, 14, 16, new GpTuple(24, new CompactPair(1, 32))),
            new RatePreset(30, 16, 48, 14, 22, new GpTuple(28, new CompactPair(1, 49)))
    };
    /**
     * Stored as a byte, so ids must stay within -128..127; the table's 1..30 fit.
     */
    public final byte id;
    /**
     * Short fields hold values up to 32767; the table's largest value is 144.
     */
    public final short widthPx;
    public final short heightPx;
    /**
     * Byte fields; the table's inner values run from 6 to 24.
     */
    public final byte innerWidth;
    public final byte innerHeight;
    public final GpTuple segments;
    public final int totalBits;

    public RatePreset(int id, int widthPx, int heightPx, int innerWidth, int innerHeight, GpTuple segments) {
        this.id = (byte) id;
        this.widthPx = (short) widthPx;
        this.heightPx = (short) heightPx;
        this.innerWidth = (byte) innerWidth;
        this.innerHeight = (byte) innerHeight;
        this.segments = segments;
        byte type = segments.type;
        // GpTuple.payload must be a CompactPair array, or this cast throws ClassCastException.
        CompactPair[] pairs = (CompactPair[]) segments.payload;
        int total = 0;
        for (CompactPair compactPair : pairs) {
            byte count = compactPair.byteValue;
            // Each pair adds (shortValue + type) * byteValue: with type 10, a pair with count 2
            // and shortValue 100 adds (100 + 10) * 2 = 220. An empty array leaves totalBits at 0.
            total += (compactPair.shortValue + type) * count;
        }
        this.totalBits = total;
    }

    @Override
    public final String toString() {
        // Prints the id as a decimal number, for example "7".
        return String.valueOf(this.id);
    }
}
