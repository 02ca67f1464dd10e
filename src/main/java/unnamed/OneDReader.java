/*
 * Decodes Code 128 barcodes from a BinaryBitmap by scanning single pixel rows. process calls
 * doDecode, which picks rows outward from the middle and hands each one, first forward and then
 * reversed, to decodeRow. If every row fails and TRY_HARDER is set, process repeats the scan on a
 * rotated image and maps the orientation and points back. decodeRow finds a start pattern and
 * reads six-run symbols with recordRuns and patternDeviation. It then checks the quiet zones and
 * the modulo 103 checksum, and returns an Envelope with the text, the raw symbol values and two
 * end points.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class OneDReader implements StreamProcessor {
    /**
     * Walks left from start counting colour changes until counters.length + 1 of them are seen,
     * then records from just after the last change. counters therefore receive the counters.length
     * runs that come before the run containing start. With one counter and runs R2 R1 R0 ending at
     * start, the walk stops inside R2 and R1 is recorded. Reaching the left edge first throws
     * DetectionFailedException.
     */
    public static void recordPatternBackward(int start, BitArray bitArray, int[] counters) throws DetectionFailedException {
        int length = counters.length;
        boolean last = bitArray.get(start);
        while (start > 0 && length >= 0) {
            start--;
            if (bitArray.get(start) != last) {
                length--;
                last = !last;
            }
        }
        if (length >= 0) {
            throw DetectionFailedException.INSTANCE;
        }
        recordRuns(start + 1, bitArray, counters);
    }

    /**
     * Tries up to maxLines rows and returns the first Envelope any of them yields. Rows whose
     * binarization fails are skipped, and DetectionFailedException is thrown when none decodes.
     */
    public final Envelope doDecode(BinaryBitmap image, Map map) throws DetectionFailedException {
        Map hints = map;
        ImageSource source = (ImageSource) ((KnobVolumeWatcher) image.binarizer).telephony;
        int width = source.width;
        int height = source.height;
        BitArray bitArray = new BitArray(width);
        boolean tryHarder;
        if (map != null && map.containsKey(DecodeHintType.TRY_HARDER)) {
            tryHarder = true;
        } else {
            tryHarder = false;
        }
        // Row spacing is height/32 normally and height/256 with TRY_HARDER, and at least 1. For
        // height 480 that is 15 versus 1; 15 rows are tried normally, and up to every row with
        // TRY_HARDER.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines;
        if (tryHarder) {
            maxLines = height;
        } else {
            maxLines = 15;
        }
        int middle = height / 2;
        for (int line = 0; line < maxLines; line++) {
            // alternate above and below the middle row
            int stepsAway = (line + 1) / 2;
            if ((line & 1) != 0) {
                stepsAway = -stepsAway;
            }
            int rowNumber = (stepsAway * rowStep) + middle;
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                bitArray = image.getBlackRow(bitArray, rowNumber);
            } catch (DetectionFailedException e) {
                continue;
            }
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    // The reversed row lets a barcode lying upside down read left to right.
                    // reverse acts on bitArray itself, which is then passed back into getBlackRow
                    // for the next row.
                    bitArray.reverse();
                    if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        EnumMap enumMap = new EnumMap(DecodeHintType.class);
                        // Copies the hints before removing the callback key, so the caller's map
                        // is untouched. Because hints is reassigned, later rows, including their
                        // forward passes, also run without that key.
                        enumMap.putAll(hints);
                        enumMap.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints = enumMap;
                    }
                }
                try {
                    Envelope decodeRow = decodeRow(rowNumber, bitArray, hints);
                    if (attempt == 1) {
                        decodeRow.putExtra(ResultMetadataType.ORIENTATION, 180);
                        Point2D[] points = decodeRow.parts;
                        if (points != null) {
                            float f = width;
                            // Mirrors x back into unreversed coordinates as width - x - 1, so with
                            // width 640 a point at x 10 becomes 629; only the first two points are
                            // remapped.
                            Point2D first = points[0];
                            points[0] = new Point2D((f - first.xCoord) - 1.0f, first.yCoord);
                            Point2D second = points[1];
                            points[1] = new Point2D((f - second.xCoord) - 1.0f, second.yCoord);
                        }
                    }
                    return decodeRow;
                } catch (AttemptFailedException e) {
                    // try again with the row reversed
                }
            }
        }
        // Every tried row failed in both directions.
        throw DetectionFailedException.INSTANCE;
    }

    /**
     * Scans the row for a Code 128 start pattern, then decodes symbols from it until the stop
     * code. Each symbol is six runs matched against all 107 patterns in Code128Patterns.PATTERNS,
     * and its value feeds rawCodes, the checksum sum and, by the current code set, the text.
     * DetectionFailedException covers no start pattern with a quiet zone, an unmatched symbol, a
     * missing trailing quiet zone or empty text. CachedException means a checksum mismatch, and
     * PooledException a start code mid-stream.
     */
    public Envelope decodeRow(int rowNumber, BitArray row, Map map) throws PooledException, DetectionFailedException, CachedException {
        int width = row.size;
        // With ASSUME_GS1, FNC1 (value 102) becomes "]C1" when nothing has been decoded yet and
        // the group separator 0x1D afterwards; without it FNC1 adds nothing.
        boolean convertFNC1 = map != null && map.containsKey(DecodeHintType.ASSUME_GS1);
        // Scanning starts at the first set pixel; isWhite false means the first counter collects
        // set pixels, and the six-entry window then alternates colours.
        int position = row.getNextSet(0);
        int[] counters = new int[6];
        boolean isWhite = false;
        int counterPosition = 0;
        int patternStart = position;
        for (; position < width; position++) {
            if (row.get(position) != isWhite) {
                counters[counterPosition]++;
            } else {
                // Window full: its six runs are compared with the three start patterns 103, 104
                // and 105, allowing each run 0.7 of a module and keeping the best total below
                // 0.25.
                if (counterPosition == 5) {
                    float bestVariance = 0.25f;
                    int bestMatch = -1;
                    for (int startCode = 103; startCode <= 105; startCode++) {
                        float variance = patternDeviation(counters, Code128Patterns.PATTERNS[startCode], 0.7f);
                        if (variance < bestVariance) {
                            bestVariance = variance;
                            bestMatch = startCode;
                        }
                    }
                    // the start pattern must be preceded by a quiet zone
                    if (bestMatch >= 0 && row.isRange(Math.max(0, patternStart - (position - patternStart) / 2), patternStart)) {
                        // The start value enters the checksum with weight 1; each later non-stop
                        // symbol is weighted 1, 2, 3 and so on through multiplier.
                        int checksumTotal = bestMatch;
                        ArrayList<Byte> rawCodes = new ArrayList<>(20);
                        rawCodes.add((byte) bestMatch);
                        int codeSet;
                        // Start A (103) selects code set 101, Start B (104) code set 100 and Start
                        // C (105) code set 99. The same numbers are the values of the symbols that
                        // switch to those sets.
                        switch (bestMatch) {
                            case 103:
                                codeSet = 101;
                                break;
                            case 104:
                                codeSet = 100;
                                break;
                            case 105:
                                codeSet = 99;
                                break;
                            default:
                                throw PooledException.getInstance();
                        }
                        StringBuilder result = new StringBuilder(20);
                        int lastStart = patternStart;
                        int nextStart = position;
                        int[] codeCounters = new int[6];
                        boolean lastCharacterWasPrintable = true;
                        int lastCode = 0;
                        int code = 0;
                        boolean shiftUpperMode = false;
                        boolean upperMode = false;
                        boolean done = false;
                        boolean isNextShifted = false;
                        int multiplier = 0;
                        while (!done) {
                            // unshift remembers that the previous symbol was SHIFT, so the set
                            // change it made is undone after this symbol.
                            boolean unshift = isNextShifted;
                            isNextShifted = false;
                            lastCode = code;
                            // recordRuns throws DetectionFailedException if the row runs out
                            // before six runs are found.
                            recordRuns(nextStart, row, codeCounters);
                            int bestCode = -1;
                            float bestCodeVariance = 0.25f;
                            for (int candidate = 0; candidate < 107; candidate++) {
                                float variance = patternDeviation(codeCounters, Code128Patterns.PATTERNS[candidate], 0.7f);
                                if (variance < bestCodeVariance) {
                                    bestCode = candidate;
                                    bestCodeVariance = variance;
                                }
                            }
                            if (bestCode < 0) {
                                throw DetectionFailedException.INSTANCE;
                            }
                            code = bestCode;
                            rawCodes.add((byte) code);
                            if (code != 106) {
                                lastCharacterWasPrintable = true;
                            }
                            // The stop code 106 does not count toward the checksum; the check
                            // symbol itself is weighted like data and is removed from the text at
                            // the end.
                            if (code != 106) {
                                multiplier++;
                                checksumTotal = multiplier * code + checksumTotal;
                            }
                            lastStart = nextStart;
                            // nextStart moves to the pixel after this symbol's six runs, where the
                            // next symbol begins.
                            for (int counter : codeCounters) {
                                nextStart += counter;
                            }
                            switch (code) {
                                case 103:
                                case 104:
                                case 105:
                                    // A start code cannot appear after the first symbol.
                                    throw PooledException.getInstance();
                                default:
                                    break;
                            }
                            switch (codeSet) {
                                case 99:
                                    // Code set C carries two digits per symbol, zero padded: value
                                    // 7 adds "07" and value 42 adds "42".
                                    if (code < 100) {
                                        if (code < 10) {
                                            result.append('0');
                                        }
                                        result.append(code);
                                    } else {
                                        if (code != 106) {
                                            lastCharacterWasPrintable = false;
                                        }
                                        switch (code) {
                                            case 100:
                                                codeSet = 100;
                                                break;
                                            case 101:
                                                codeSet = 101;
                                                break;
                                            case 102:
                                                if (convertFNC1) {
                                                    if (result.length() == 0) {
                                                        result.append("]C1");
                                                    } else {
                                                        result.append('\u001d');
                                                    }
                                                }
                                                break;
                                            case 106:
                                                done = true;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                case 100:
                                    if (code < 96) {
                                        // Extended characters apply when exactly one of upperMode
                                        // and shiftUpperMode is set, so inside upper mode a single
                                        // FNC4 turns the next character back to plain ASCII. Code
                                        // set B maps value v to v + 32, so 33 gives 'A', and the
                                        // extended form v + 160 gives 193.
                                        if (shiftUpperMode == upperMode) {
                                            result.append((char) (code + 32));
                                        } else {
                                            result.append((char) (code + 160));
                                        }
                                        shiftUpperMode = false;
                                    } else {
                                        if (code != 106) {
                                            lastCharacterWasPrintable = false;
                                        }
                                        switch (code) {
                                            case 98:
                                                // SHIFT switches to code set A for the next symbol
                                                // only; unshift switches back afterwards.
                                                isNextShifted = true;
                                                codeSet = 101;
                                                break;
                                            case 99:
                                                codeSet = 99;
                                                break;
                                            case 100:
                                                // FNC4 switches extended (upper) ASCII on or off
                                                if (!upperMode && shiftUpperMode) {
                                                    upperMode = true;
                                                    shiftUpperMode = false;
                                                } else if (upperMode && shiftUpperMode) {
                                                    upperMode = false;
                                                    shiftUpperMode = false;
                                                } else {
                                                    shiftUpperMode = true;
                                                }
                                                break;
                                            case 101:
                                                codeSet = 101;
                                                break;
                                            case 102:
                                                if (convertFNC1) {
                                                    if (result.length() == 0) {
                                                        result.append("]C1");
                                                    } else {
                                                        result.append('\u001d');
                                                    }
                                                }
                                                break;
                                            case 106:
                                                done = true;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                case 101:
                                    if (code < 64) {
                                        if (shiftUpperMode == upperMode) {
                                            result.append((char) (code + 32));
                                        } else {
                                            result.append((char) (code + 160));
                                        }
                                        shiftUpperMode = false;
                                    } else if (code < 96) {
                                        // Code set A values 64 to 95 are control characters, v -
                                        // 64, so 77 gives 13 (carriage return); the extended form
                                        // adds 128 to that, giving v + 64.
                                        if (shiftUpperMode == upperMode) {
                                            result.append((char) (code - 64));
                                        } else {
                                            result.append((char) (code + 64));
                                        }
                                        shiftUpperMode = false;
                                    } else {
                                        if (code != 106) {
                                            lastCharacterWasPrintable = false;
                                        }
                                        switch (code) {
                                            case 98:
                                                isNextShifted = true;
                                                codeSet = 100;
                                                break;
                                            case 99:
                                                codeSet = 99;
                                                break;
                                            case 100:
                                                codeSet = 100;
                                                break;
                                            case 101:
                                                // FNC4 switches extended (upper) ASCII on or off
                                                if (!upperMode && shiftUpperMode) {
                                                    upperMode = true;
                                                    shiftUpperMode = false;
                                                } else if (upperMode && shiftUpperMode) {
                                                    upperMode = false;
                                                    shiftUpperMode = false;
                                                } else {
                                                    shiftUpperMode = true;
                                                }
                                                break;
                                            case 102:
                                                if (convertFNC1) {
                                                    if (result.length() == 0) {
                                                        result.append("]C1");
                                                    } else {
                                                        result.append('\u001d');
                                                    }
                                                }
                                                break;
                                            case 106:
                                                done = true;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // a shift only applies to a single character
                            if (unshift) {
                                // Flips the set between 100 and 101; this runs after the shifted
                                // symbol has already been decoded in the other set.
                                if (codeSet == 101) {
                                    codeSet = 100;
                                } else {
                                    codeSet = 101;
                                }
                            }
                        }
                        // Width of the stop symbol's six recorded runs, used for the end point.
                        int lastPatternSize = nextStart - lastStart;
                        // Moves past any set pixels that follow the six recorded runs to the first
                        // unset one.
                        nextStart = row.getNextUnset(nextStart);
                        // the stop pattern must be followed by a quiet zone
                        if (!row.isRange(nextStart, Math.min(width, (nextStart - lastStart) / 2 + nextStart))) {
                            throw DetectionFailedException.INSTANCE;
                        }
                        // lastCode is the symbol read before the stop code, which is the check
                        // symbol. Removing its own weighted term leaves the sum it must equal
                        // modulo 103. Example: Start B (104), 'A' (33), check 34 gives total 104 +
                        // 1·33 + 2·34 = 205 with multiplier 2, and 205 - 68 = 137, whose remainder
                        // 34 matches.
                        if ((checksumTotal - multiplier * lastCode) % 103 != lastCode) {
                            throw CachedException.getInstance();
                        }
                        int resultLength = result.length();
                        // Empty text, for instance from a barcode whose symbols were all function
                        // codes, is rejected.
                        if (resultLength == 0) {
                            throw DetectionFailedException.INSTANCE;
                        }
                        // drop the checksum character from the text
                        if (resultLength > 0 && lastCharacterWasPrintable) {
                            if (codeSet == 99) {
                                result.delete(resultLength - 2, resultLength);
                            } else {
                                result.delete(resultLength - 1, resultLength);
                            }
                        }
                        // The end points are the centre of the start pattern and the centre of the
                        // stop symbol's recorded runs, both on rowNumber.
                        float left = (position + patternStart) / 2.0f;
                        float right = lastPatternSize / 2.0f + lastStart;
                        int rawCodesSize = rawCodes.size();
                        byte[] rawBytes = new byte[rawCodesSize];
                        for (int index = 0; index < rawCodesSize; index++) {
                            // Symbol values are at most 106, so each fits in a signed byte.
                            rawBytes[index] = rawCodes.get(index);
                        }
                        float y = rowNumber;
                        return new Envelope(result.toString(), rawBytes, new Point2D[]{new Point2D(left, y), new Point2D(right, y)}, BarcodeFormat.CODE_128);
                    }
                    // No start pattern here: drop the first bar and space, shift the other four
                    // counts down and clear the top two, so the window keeps starting on a set
                    // run. [a,b,c,d,e,f] becomes [c,d,e,f,0,0] and patternStart advances by a + b.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The current pixel begins a new run of the other colour in the slot
                // counterPosition now points at.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // The row ended without a start pattern that passed the quiet zone check.
        throw DetectionFailedException.INSTANCE;
    }

    @Override
    public Envelope process(BinaryBitmap image, Map map) throws PooledException, DetectionFailedException {
        try {
            return doDecode(image, map);
        } catch (DetectionFailedException e) {
            if (map != null && map.containsKey(DecodeHintType.TRY_HARDER) && ((ImageSource) ((KnobVolumeWatcher) image.binarizer).telephony).canRotate()) {
                ImageSource snapshot = ((ImageSource) ((KnobVolumeWatcher) image.binarizer).telephony).rotated();
                Envelope process = doDecode(new BinaryBitmap(new KnobVolumeWatcher(snapshot), (byte) 3), map);
                int orientation = 270;
                Map extras = process.extras;
                ResultMetadataType resultMetadataType = ResultMetadataType.ORIENTATION;
                if (extras != null && extras.containsKey(resultMetadataType)) {
                    orientation = (((Integer) extras.get(resultMetadataType)).intValue() + 270) % 360;
                }
                process.putExtra(resultMetadataType, orientation);
                Point2D[] points = process.parts;
                if (points != null) {
                    int rotatedHeight = snapshot.height;
                    for (int index = 0; index < points.length; index++) {
                        Point2D point2D = points[index];
                        // Maps a point from rotated coordinates back as (rotatedHeight - y - 1,
                        // x): with rotatedHeight 640, point (100, 20) becomes (619, 100).
                        points[index] = new Point2D((rotatedHeight - point2D.yCoord) - 1.0f, point2D.xCoord);
                    }
                }
                return process;
            }
            throw e;
        }
    }

    /**
     * Holds no state between decodes, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }

    /**
     * Scales the pattern to the observed total width and returns the mean absolute gap per pixel.
     * Returns infinity if the counts hold fewer pixels than the pattern has modules, or if any
     * single run is off by more than variance times one module. Example: counts [4, 2, 5] against
     * pattern [2, 1, 2] give 2.2 pixels per module and a limit of 1.54. The gaps are 0.4, 0.2 and
     * 0.6, so the result is 1.2 / 11 ≈ 0.11.
     */
    public static float patternDeviation(int[] counters, int[] pattern, float variance) {
        // Only counters.length entries of pattern are read, so pattern must be at least that long.
        int length = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int index = 0; index < length; index++) {
            total += counters[index];
            patternLength += pattern[index];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float totalWidth = total;
        float unitBarWidth = totalWidth / patternLength;
        float maxIndividualVariance = variance * unitBarWidth;
        float totalVariance = 0.0f;
        for (int index = 0; index < length; index++) {
            float counter = counters[index];
            float scaledPattern = pattern[index] * unitBarWidth;
            float deviation;
            if (counter > scaledPattern) {
                deviation = counter - scaledPattern;
            } else {
                deviation = scaledPattern - counter;
            }
            if (deviation > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += deviation;
        }
        return totalVariance / totalWidth;
    }

    /**
     * Fills counters with the lengths of consecutive runs from start, the first run having the
     * colour at start. It succeeds when every counter is ended by a colour change, or when the
     * last counter's run reaches the row end. It throws DetectionFailedException if start is past
     * the row or the row runs out earlier.
     */
    public static void recordRuns(int start, BitArray bitArray, int[] counters) throws DetectionFailedException {
        int length = counters.length;
        boolean matched = false;
        int counterPosition = 0;
        Arrays.fill(counters, 0, length, 0);
        int end = bitArray.size;
        if (start >= end) {
            throw DetectionFailedException.INSTANCE;
        }
        // isWhite starts opposite to the first pixel so that pixel counts toward counters[0].
        boolean isWhite = !bitArray.get(start);
        while (start < end) {
            if (bitArray.get(start) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                counterPosition++;
                if (counterPosition == length) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            start++;
        }
        if (counterPosition == length || (counterPosition == length - 1 && start == end)) {
            matched = true;
        }
        if (!matched) {
            throw DetectionFailedException.INSTANCE;
        }
    }
}
