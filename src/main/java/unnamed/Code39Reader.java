/*
 * Decodes one Code 39 barcode from a single row of pixels. decodeRow slides a nine-run window
 * along the row until g reports the start pattern 148 and row.isRange accepts the stretch before
 * it. It then reads nine runs per character through recordRuns and g, looks each pattern up in d,
 * and stops at the next asterisk. Last it checks trailing white space and, optionally, the mod-43
 * check character, and returns the text with two end points on rowNumber.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Map;

public final class Code39Reader extends OneDReader {

    /** Narrow/wide patterns, one per character of the alphabet used in decodeRow. */
    public static final int[] d = {
            52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76,
            28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138,
            42
    };

    /**
     * Set from useChecksum; when true the last decoded character must be the mod-43 check
     * character, and it is removed from the result.
     */
    public final boolean a;
    public final StringBuilder b;
    /**
     * Nine run widths, one per bar or space of a character; reset at the start of each call.
     */
    public final int[] counters;

    /**
     * @param useChecksum if true, verify and strip the trailing check character
     */
    public Code39Reader(boolean useChecksum) {
        this.a = useChecksum;
        this.b = new StringBuilder(20);
        this.counters = new int[9];
    }

    @Override
    public Envelope decodeRow(int rowNumber,
                              BitArray row,
                              Map hints) throws DetectionFailedException, CachedException {

        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder result = this.b;
        result.setLength(0);

        int end = row.size;
        int rowOffset = row.getNextSet(0);
        int lastStart = rowOffset;
        // False while a black run is counted and true while a white one is; the scan starts at the
        // first set bit, so it starts on black.
        boolean recordingTraversable = false;
        final int trackerCount = counters.length;
        int counterPosition = 0;
        int pixelPos = rowOffset;

        while (pixelPos < end) {
            if (row.get(pixelPos) != recordingTraversable) {
                counters[counterPosition]++;
            } else {
                // Once all nine runs are filled the window is tested as the start pattern;
                // otherwise the next run begins.
                if (counterPosition == trackerCount - 1) {
                    int reference = g(counters);

                    // 148 is the pattern with runs 1, 4 and 6 wide; widths {1,3,1,1,3,1,3,1,1}
                    // give 128+16+4 = 148.
                    if (reference == 148) {
                        // The stretch checked before the pattern is half the pattern's width,
                        // clipped at 0: a pattern from 100 to 140 checks 80 to 100.
                        int localStart = Math.max(0, lastStart - (pixelPos - lastStart) / 2);
                        if (row.isRange(localStart, lastStart)) {

                            int[] localBlackPoint = {lastStart, pixelPos};
                            int patternStart = localBlackPoint[1];
                            patternStart = row.getNextSet(patternStart);


                            // Decode characters until the '*' stop character
                            int decodedChar;
                            int selectedMask;
                            int nextStart;

                            while (true) {
                                recordRuns(patternStart, row, counters);
                                selectedMask = g(counters);

                                decodedChar = '*';
                                if (selectedMask < 0) {
                                    throw DetectionFailedException.INSTANCE;
                                }

                                int patternIndex = 0;

                                // Linear search of d; a pattern that is in neither d nor equal to
                                // 148 ends the decode, while 148 leaves decodedChar as '*'.
                                while (true) {
                                    if (patternIndex >= d.length) {

                                        if (selectedMask == 148) {
                                            break;
                                        } else {
                                            throw DetectionFailedException.INSTANCE;
                                        }
                                    }

                                    if (d[patternIndex] == selectedMask) {
                                        decodedChar = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(patternIndex);
                                        break;
                                    }

                                    patternIndex++;
                                }

                                result.append((char) decodedChar);

                                // The next character begins at the first set bit after this one's
                                // nine runs.
                                nextStart = patternStart;

                                for (int counter : counters) {
                                    nextStart += counter;
                                }

                                nextStart = row.getNextSet(nextStart);

                                if (decodedChar == '*') {
                                    break;
                                }

                                patternStart = nextStart;
                            }

                            result.setLength(result.length() - 1);

                            int widthSum = 0;

                            for (int counter : counters) {
                                widthSum += counter;
                            }

                            // Unless the last character ends exactly at the row's end, the white
                            // space after it must be at least half its width: widthSum 30 accepts
                            // 15 but rejects 14.
                            if (nextStart != end) {
                                int whiteSpaceAfterEnd = nextStart - patternStart - widthSum;

                                if (whiteSpaceAfterEnd << 1 < widthSum) {
                                    throw DetectionFailedException.INSTANCE;
                                }
                            }

                            // The alphabet indexes of all but the last character, summed mod 43,
                            // must select the last one; "ABL" passes, since A=10 and B=11 sum to
                            // 21, which is L, and leaves "AB".
                            if (this.a) {
                                int max = result.length() - 1;
                                int total = 0;

                                for (int i = 0; i < max; i++) {
                                    total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(result.charAt(i));
                                }

                                if (result.charAt(max) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                                    throw CachedException.getInstance();
                                }

                                result.setLength(max);
                            }

                            // Nothing between the asterisks, or only a check character, leaves no
                            // text and fails.
                            if (result.length() == 0) {

                                throw DetectionFailedException.INSTANCE;
                            }

                            String resultString = result.toString();
                            // The left end is the middle of the start pattern; the right end is
                            // the middle of the stop character, whose widths are still in
                            // counters.
                            float left = (float) (localBlackPoint[1] + localBlackPoint[0]) / 2.0f;
                            float right = (float) patternStart + (float) widthSum / 2.0f;
                            float y = rowNumber;

                            return new Envelope(resultString, null,
                                    new Point2D[]{new Point2D(left, y), new Point2D(right, y)},
                                    BarcodeFormat.CODE_39);
                        }
                    }

                    // No start pattern here: the window moves on by two runs, runs 2 to 8 shift
                    // down to 0 to 6, and run 7 is reopened, so the black and white alternation
                    // stays in step.
                    lastStart += counters[0] + counters[1];

                    int last = counterPosition - 1;

                    System.arraycopy(counters, 2, counters, 0, last);

                    counters[last] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;

                } else {
                    counterPosition++;
                }

                counters[counterPosition] = 1;
                recordingTraversable = !recordingTraversable;
            }

            pixelPos++;
        }

        throw DetectionFailedException.INSTANCE;
    }


    /**
     * Turns the counters into a narrow/wide bit pattern with exactly three wide elements.
     *
     * @param counters the widths of adjacent black and white runs
     * @return the bit pattern, or -1 if no such split exists or a wide run is too wide
     */
    public static int g(int[] counters) {
        int numCounters = counters.length;
        int maxNarrowCount2 = 0;
        int wideCount;

        // Each pass raises the narrow threshold to the next larger width, so wide runs drop away
        // until exactly three remain; fewer than three ends with -1.
        do {
            int minCounter2 = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minCounter2 && counter > maxNarrowCount2) {
                    minCounter2 = counter;
                }
            }
            maxNarrowCount2 = minCounter2;


            wideCount = 0;
            int totalWideCountWidth = 0;
            int pattern = 0;

            for (int i = 0; i < numCounters; i++) {

                int counter = counters[i];
                if (counter > maxNarrowCount2) {

                    pattern |= 1 << (numCounters - 1 - i);
                    wideCount++;

                    totalWideCountWidth += counter;

                }
            }

            if (wideCount == 3) {
                for (int i = 0, maxNarrowCount = maxNarrowCount2; i < numCounters && wideCount > 0; i++) {
                    int counter = counters[i];
                    if (counter > maxNarrowCount) {
                        wideCount--;
                        // A wide run holding half or more of the total wide width is rejected:
                        // widths 2, 2 and 5 total 9, and 10 >= 9 fails.
                        if ((counter << 1) >= totalWideCountWidth) {
                            return -1;
                        }
                    }
                }

                return pattern;
            }
        } while (wideCount > 3);

        return -1;
    }
}
