package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.Map;

/**
 * Base of the UPC and EAN readers: the guard patterns around and between the digit halves, the
 * digit patterns and the mod-10 check digit. A symbol is a start guard, the digits the subclass
 * reads (decodeMiddle), an end guard and a quiet zone on both sides; a five-digit add-on may
 * follow.
 */
public abstract class OneDReaderUtil extends OneDReader {
    /** Highest average deviation of a pattern accepted, as a fraction of its width. */
    public static final float MAX_AVG_VARIANCE = 0.48f;
    /** Highest deviation of one run accepted, in module widths. */
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** Start and end guard: bar, space, bar. */
    public static final int[] START_END_PATTERN = {1, 1, 1};
    /** Middle guard between the two halves. */
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    /** Guard that starts a five-digit add-on. */
    public static final int[] EXTENSION_START_PATTERN = {1, 1, 2};

    /** The "odd", or L, digit patterns, as runs of space, bar, space, bar. */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, // 0
            {2, 2, 2, 1}, // 1
            {2, 1, 2, 2}, // 2
            {1, 4, 1, 1}, // 3
            {1, 1, 3, 2}, // 4
            {1, 2, 3, 1}, // 5
            {1, 1, 1, 4}, // 6
            {1, 3, 1, 2}, // 7
            {1, 2, 1, 3}, // 8
            {3, 1, 1, 2}  // 9
    };

    /**
     * The L patterns followed by the "even", or G, patterns (the L patterns reversed); an index of
     * 10 or more is a G digit, which is how the parity of the left half is read.
     */
    public static final int[][] L_AND_G_PATTERNS;

    static {
        int[][] patterns = new int[20][];
        System.arraycopy(L_PATTERNS, 0, patterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            patterns[i] = reversedWidths;
        }
        L_AND_G_PATTERNS = patterns;
    }

    public final StringBuilder decodeRowStringBuffer = new StringBuilder(20);
    public final UpcEanExtensionReader extensionReader = new UpcEanExtensionReader((byte) 0);

    /** The format a decoded symbol is reported as. */
    public abstract BarcodeFormat getBarcodeFormat();

    /**
     * Reads the digits after the start guard into resultString and returns the offset just past
     * the last one.
     */
    public abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws DetectionFailedException;

    /** Decoding goes through decodeRow(BinaryBitmap, Map), which UPC-A reroutes through EAN-13. */
    @Override
    public Envelope process(BinaryBitmap image, Map hints) throws PooledException, DetectionFailedException {
        return decodeRow(image, hints);
    }

    public Envelope decodeRow(BinaryBitmap image, Map hints) throws PooledException, DetectionFailedException {
        return super.process(image, hints);
    }

    @Override
    public Envelope decodeRow(int rowNumber, BitArray row, Map hints) throws PooledException, DetectionFailedException, CachedException {
        return decodeRowWithExtension(rowNumber, row, findStartGuardPattern(row), hints);
    }

    /**
     * The first start guard with a quiet zone before it at least as wide as the guard itself.
     */
    public static int[] findStartGuardPattern(BitArray row) throws DetectionFailedException {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        int[] counters = new int[START_END_PATTERN.length];
        while (!foundStart) {
            Arrays.fill(counters, 0, START_END_PATTERN.length, 0);
            startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN, counters);
            int start = startRange[0];
            nextStart = startRange[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0) {
                foundStart = row.isRange(quietStart, start);
            }
        }
        return startRange;
    }

    /**
     * Reads a symbol whose start guard was found at startGuardRange: the digits, the end guard,
     * the quiet zone after it and the check digit, then an add-on if one follows. Found guard
     * positions go to the point callback of the hints.
     */
    public Envelope decodeRowWithExtension(int rowNumber, BitArray row, int[] startGuardRange, Map hints) throws PooledException, DetectionFailedException, CachedException {
        PatternCallback resultPointCallback = hints == null ? null : (PatternCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (resultPointCallback != null) {
            resultPointCallback.add(new Point2D((startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
        }
        StringBuilder result = this.decodeRowStringBuffer;
        result.setLength(0);
        int endStart = decodeMiddle(row, startGuardRange, result);
        if (resultPointCallback != null) {
            resultPointCallback.add(new Point2D(endStart, rowNumber));
        }
        int[] endRange = decodeEnd(row, endStart);
        if (resultPointCallback != null) {
            resultPointCallback.add(new Point2D((endRange[0] + endRange[1]) / 2.0f, rowNumber));
        }
        // The quiet zone after the end guard must be at least as wide as the guard.
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.size || !row.isRange(end, quietEnd)) {
            throw DetectionFailedException.INSTANCE;
        }
        String resultString = result.toString();
        // The shortest of these symbols, EAN-8 and UPC-E, have 8 digits.
        if (resultString.length() < 8) {
            throw PooledException.getInstance();
        }
        if (!checkChecksum(resultString)) {
            throw CachedException.getInstance();
        }
        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;
        Envelope decodeResult = new Envelope(resultString, null,
                new Point2D[]{new Point2D(left, rowNumber), new Point2D(right, rowNumber)}, getBarcodeFormat());
        try {
            int[] extensionStartRange = findGuardPattern(row, end, false, EXTENSION_START_PATTERN, new int[EXTENSION_START_PATTERN.length]);
            Envelope extensionResult = this.extensionReader.decodeRow(rowNumber, row, extensionStartRange);
            decodeResult.putExtra(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.key);
            if (extensionResult.extras != null) {
                decodeResult.putExtras(extensionResult.extras);
            }
            Point2D[] points = decodeResult.parts;
            Point2D[] extensionPoints = extensionResult.parts;
            Point2D[] allPoints = new Point2D[points.length + extensionPoints.length];
            System.arraycopy(points, 0, allPoints, 0, points.length);
            System.arraycopy(extensionPoints, 0, allPoints, points.length, extensionPoints.length);
            decodeResult.parts = allPoints;
        } catch (DetectionFailedException noExtension) {
            // Most symbols have no add-on.
        }
        return decodeResult;
    }

    /**
     * The end guard after the digits. UPC-E, whose end guard is six runs starting with a space,
     * overrides it.
     */
    public int[] decodeEnd(BitArray row, int rowOffset) throws DetectionFailedException {
        return findGuardPattern(row, rowOffset, false, START_END_PATTERN, new int[START_END_PATTERN.length]);
    }

    /** The standard UPC/EAN check: the last digit against the mod-10 sum of the others. */
    public boolean checkChecksum(String s) throws PooledException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        int sum = 0;
        // Digits at odd places from the right (the check digit excluded) weigh 3, the others 1.
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw PooledException.getInstance();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 3; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw PooledException.getInstance();
            }
            sum += digit;
        }
        return (1000 - sum) % 10 == check;
    }

    /**
     * The start and end offsets of the first run of pattern at or after rowOffset, starting with
     * a space when whiteFirst. counters is scratch space as long as pattern.
     */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters) throws DetectionFailedException {
        int width = row.size;
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        for (int x = rowOffset; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternDeviation(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }
                    // Slide the window by one bar and one space.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw DetectionFailedException.INSTANCE;
    }

    /**
     * The index in patterns of the digit whose four runs start at rowOffset, read into
     * counters; throws when none is close enough.
     */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws DetectionFailedException {
        recordRuns(rowOffset, row, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        int max = patterns.length;
        for (int i = 0; i < max; i++) {
            float variance = patternDeviation(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        }
        throw DetectionFailedException.INSTANCE;
    }
}
