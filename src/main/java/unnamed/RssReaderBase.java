package unnamed;

/**
 * Scratch space and helpers of the RSS readers: the runs of a finder pattern and of a data
 * character, the odd and even module counts read from them, and how far each count was from a
 * whole number when it was rounded.
 */
public abstract class RssReaderBase extends OneDReader {
    /** Share of a finder pattern's width taken by its first two runs: between 9.5/12 and 12.5/14. */
    public static final float MIN_FINDER_PATTERN_RATIO = 9.5f / 12.0f;
    public static final float MAX_FINDER_PATTERN_RATIO = 12.5f / 14.0f;

    /** The four runs of a finder pattern. */
    public final int[] stateCounts = new int[4];
    /** The eight runs of a data character. */
    public final int[] crossHistory = new int[8];
    /** Rounding errors of the odd-position and the even-position counts. */
    public final float[] highestCost = new float[4];
    public final float[] lowestCost = new float[4];
    /** Module counts of the odd-position and the even-position runs. */
    public final int[] scratchB = new int[4];
    public final int[] scratchA = new int[4];

    /** Adds a module to the count that was rounded down the most. */
    public static void incrementHighest(int[] array, float[] errors) {
        int index = 0;
        float biggestError = errors[0];
        for (int i = 1; i < array.length; i++) {
            if (errors[i] > biggestError) {
                biggestError = errors[i];
                index = i;
            }
        }
        array[index]++;
    }

    /** Takes a module from the count that was rounded up the most. */
    public static void decrementLowest(int[] array, float[] errors) {
        int index = 0;
        float biggestError = errors[0];
        for (int i = 1; i < array.length; i++) {
            if (errors[i] < biggestError) {
                biggestError = errors[i];
                index = i;
            }
        }
        array[index]--;
    }

    /**
     * Whether four runs can be a finder pattern: the first two take the right share of the
     * width, and no run is ten times another.
     */
    public static boolean isFinderRatio(int[] counters) {
        int firstTwoSum = counters[0] + counters[1];
        int sum = firstTwoSum + counters[2] + counters[3];
        float ratio = firstTwoSum / (float) sum;
        if (ratio >= MIN_FINDER_PATTERN_RATIO && ratio <= MAX_FINDER_PATTERN_RATIO) {
            int minCounter = Integer.MAX_VALUE;
            int maxCounter = Integer.MIN_VALUE;
            for (int counter : counters) {
                if (counter > maxCounter) {
                    maxCounter = counter;
                }
                if (counter < minCounter) {
                    minCounter = counter;
                }
            }
            return maxCounter < 10 * minCounter;
        }
        return false;
    }
}
