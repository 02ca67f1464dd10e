/*
 * Abstract one-dimensional reader base that holds per-instance scratch arrays: four run counts,
 * their two kinds of deviation, eight offsets, and two width arrays each half the length of
 * offsets. The static helpers adjust one count chosen by its deviation and check four counts
 * against share and spread limits.
 */
package unnamed;

public abstract class PatternScanner extends OneDReader {

    public final int[] stateCounts = new int[4];
    public final int[] offsets = new int[8];
    public final float[] peakDeviations = new float[4];
    public final float[] troughDeviations = new float[4];
    public final int[] widths = new int[offsets.length / 2];
    public final int[] widthsReverse = new int[offsets.length / 2];

    /**
     * Increments the count whose key is largest; on ties the lowest index wins, and keys must be
     * at least as long as values.
     */
    public static void incrementHighest(final int[] values, final float[] keys) {
        int idx = 0;
        float maxNormalizedDev = keys[0];
        for (int i = 1; i < values.length; i++) {
            float normalizedDev = keys[i];
            if (normalizedDev > maxNormalizedDev) {
                idx = i;
                maxNormalizedDev = normalizedDev;
            }
        }
        values[idx]++;
    }

    /**
     * Decrements the count whose key is smallest; on ties the lowest index wins.
     */
    public static void decrementLowest(final int[] values, final float[] keys) {
        int idx = 0;
        float minNormalizedDev = keys[0];
        for (int i = 1; i < values.length; i++) {
            float normalizedDev = keys[i];
            if (normalizedDev < minNormalizedDev) {
                idx = i;
                minNormalizedDev = normalizedDev;
            }
        }
        values[idx]--;
    }

    // The first two counts must form the expected share of the total, and
    // the largest count must stay below ten times the smallest.
    public static boolean isFinderRatio(final int[] counts) {
        final int leading = counts[0] + counts[1];
        final int total = leading + counts[2] + counts[3];
        // If all counts are zero, the ratio is NaN and both comparisons below are false, so the
        // method returns false.
        final float ratio = (float) leading / total;

        // Example: counts 4,4,1,1 give 8/10 = 0.8, which is inside the range, and max 4 < 1*10
        // passes; counts 3,4,1,1 give 7/9 ≈ 0.78 and fail here.
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int minCount = Integer.MAX_VALUE;
            int maxCount = Integer.MIN_VALUE;
            for (final int count : counts) {
                if (count > maxCount) {
                    maxCount = count;
                }
                if (count < minCount) {
                    minCount = count;
                }
            }
            // A zero count makes minCount * 10 zero, so when the other counts are positive, a
            // pattern with an empty run is rejected.
            return maxCount < minCount * 10;
        }
        return false;
    }

}
