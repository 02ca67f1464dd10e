/*
 * Decodes RSS-14 barcodes from single scan rows and combines the readings over several rows. For
 * each row, decodeRow runs decodePair once for the left side and once for the right. decodePair
 * finds a finder pattern with findFinderPattern, classifies it with parseFinderPattern and reads
 * the outside and inside data characters beside it with decodeDataCharacter. Decoded pairs build
 * up in leftPairs and rightPairs. A result is returned only when a left pair and a right pair,
 * each seen more than once, pass the finder check. Each call overwrites the scratch arrays
 * inherited from RssReaderBase, and the stored pairs stay until reset.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.oned.rss.RSSUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class Rss14Reader extends RssReaderBase {
  /**
   * These tables are indexed by oddSubset in decodeDataCharacter. Each gives a weight that
   * multiplies one partial value, an offset added to the total, or a maximum module width passed
   * to RSSUtils.getRSSvalue.
   */
  public static final int[] OUTSIDE_WEIGHTS = {1, 10, 34, 70, 126};
  public static final int[] INSIDE_WEIGHTS = {4, 20, 48, 81};
  public static final int[] OUTSIDE_OFFSETS = {0, 161, 961, 2015, 2715};
  public static final int[] INSIDE_OFFSETS = {0, 336, 1036, 1516};
  public static final int[] OUTSIDE_MULTIPLIERS = {8, 6, 4, 3, 1};
  public static final int[] INSIDE_MULTIPLIERS = {2, 4, 6, 8};

  /**
   * Width ratios of the four finder runs. parseFinderPattern takes the index of the first row
   * within tolerance as the finder value.
   */
  public static final int[][] FINDER_PATTERN_TABLE = {
    {3, 8, 2, 1},
    {3, 5, 5, 1},
    {3, 3, 7, 1},
    {3, 1, 9, 1},
    {2, 7, 4, 1},
    {2, 5, 6, 1},
    {2, 3, 8, 1},
    {1, 5, 7, 1},
    {1, 3, 9, 1}
  };

  /**
   * Pairs decoded so far. They are kept across rows until reset, and each value appears only once.
   */
  public final ArrayList leftPairs = new ArrayList();
  public final ArrayList rightPairs = new ArrayList();

  /**
   * Merges a decoded pair into storage. A null pair is ignored. A pair whose value is already
   * stored only bumps the stored entry's position, and a new value is appended. So position counts
   * repeat sightings, which lets decodeRow demand more than one.
   */
  public static void addUniquePair(ArrayList storage, SeekSpan pair) {
    if (pair == null) {
      return;
    }
    boolean found = false;
    Iterator it = storage.iterator();
    while (it.hasNext()) {
      SeekSpan input = (SeekSpan) it.next();
      if (input.value == pair.value) {
        ++input.position;
        found = true;
        break;
      }
    }
    if (!found) {
      storage.add(pair);
    }
  }

  @Override
  public final Envelope decodeRow(int rowNumber, BitArray row, Map hints) throws DetectionFailedException {
    // decodePair returns null on failure, and addUniquePair drops that null. reset is called on
    // the row after each pass.
    addUniquePair(this.leftPairs, decodePair(row, false, rowNumber, hints));
    row.reset();
    addUniquePair(this.rightPairs, decodePair(row, true, rowNumber, hints));
    row.reset();
    // Tries every left pair and right pair seen more than once. The first combination that passes
    // the finder check wins, so earlier stored pairs take priority.
    Iterator leftIter = this.leftPairs.iterator();
    while (leftIter.hasNext()) {
      SeekSpan leftPair = (SeekSpan) leftIter.next();
      if (leftPair.position > 1) {
        for (Iterator rightIter = this.rightPairs.iterator(); rightIter.hasNext(); ) {
          SeekSpan rightPair = (SeekSpan) rightIter.next();
          if (rightPair.position > 1) {
            // The check value is taken from the two pairs' rank fields, reduced modulo 79.
            int finderPattern = ((leftPair.rank + (16 * rightPair.rank)) % 79);
            // Combines the two finder values in base 9 and closes two gaps. Example: ids 1 and 0
            // give 9, which becomes 8; ids 8 and 8 give 80, which loses two and becomes 78.
            int value = leftPair.listener.id * 9 + rightPair.listener.id;
            if (value > 72) {
              --value;
            }
            if (value > 8) {
              --value;
            }
            if (finderPattern == value) {
              // The number is the left value times 4537077 plus the right value, left-padded with
              // zeros to 13 digits; a check digit then makes 14. Example: left 1 and right 2 give
              // 4537079, padded to 0000004537079.
              String s = String.valueOf(4537077L * leftPair.value + rightPair.value);
              StringBuilder buffer = new StringBuilder(14);
              for (int i = 13 - s.length(); i > 0; --i) {
                buffer.append('0');
              }
              buffer.append(s);
              // Mod-10 check digit, even positions weighted by 3
              int checkDigit = 0;
              for (int i = 0; i < 13; ++i) {
                int digit = buffer.charAt(i) - '0';
                if ((i & 0x1) == 0) {
                  digit *= 3;
                }
                checkDigit += digit;
              }
              // Example: for 0000004537079 the weighted sum is 67, and 10 minus 7 gives check
              // digit 3. A sum ending in 0 yields 10, which is mapped to 0.
              checkDigit = 10 - (checkDigit % 10);
              if (checkDigit == 10) {
                checkDigit = 0;
              }
              buffer.append(checkDigit);
              // The result points are the first two points of each pair's pattern.
              Point2D[] left = leftPair.listener.points;
              Point2D[] right = rightPair.listener.points;
              return new Envelope(
                  buffer.toString(),
                  null,
                  new Point2D[] {left[0], left[1], right[0], right[1]},
                  BarcodeFormat.RSS_14);
            }
          }
        }
      }
    }
    // Reached whenever no left and right combination qualifies.
    throw DetectionFailedException.INSTANCE;
  }

  /**
   * Reads one data character next to a finder pattern and returns its value and a checksum part.
   * Outside characters span 16 modules and are read backward from the pattern start. Inside
   * characters span 15 modules; they are read forward from the pattern end and then reversed, so
   * both kinds share element order. Run widths are rounded to module counts, corrected until sums
   * and parities fit, and converted with RSSUtils.getRSSvalue. Any inconsistency throws
   * DetectionFailedException.
   */
  public final IntPair decodeDataCharacter(BitArray row, TalkgroupSlot pattern, boolean outsideChar) throws DetectionFailedException {
    int[] spans = this.crossHistory;
    Arrays.fill(spans, 0);
    int start;
    if(outsideChar) {
      start = pattern.runs[0];
      OneDReader.recordPatternBackward(start, row, spans);
    }else{
      start = pattern.runs[1];
      OneDReader.recordRuns(start, row, spans);
      int heads = 0;
      for (int ends = spans.length - 1; heads < ends; ++heads, --ends) {
        int temp = spans[heads];
        spans[heads] = spans[ends];
        spans[ends] = temp;
      }
    }
    // Width of one module. Example: outside runs that sum to 32 give 2.0, so a run of 5 is 2.5
    // modules, which rounds to 3 and records an error of -0.5.
    float elementWidth = (float) ArrayUtils2.sum(spans) / (float) (outsideChar ? 16 : 15);
    float[] oddRoundingErrors = this.highestCost;
    float[] evenRoundingErrors = this.lowestCost;
    int[] oddCounts = this.scratchB;
    int[] evenCounts = this.scratchA;

    for (int i = 0; i < spans.length; ++i) {
      float value = (float) spans[i] / elementWidth;
      int count = (int) (0.5f + value);
      // Each count is clamped to 1..8 modules.
      if (count <= 0) {
        count = 1;
      } else if (count > 8) {
        count = 8;
      }
      // Even-indexed runs fill evenCounts and odd-indexed runs fill oddCounts, each at index i /
      // 2.
      int offset = i / 2;
      if ((i & 0x1) == 0) {
        evenCounts[offset] = count;
        evenRoundingErrors[offset] = value - count;
      } else {
        oddCounts[offset] = count;
        oddRoundingErrors[offset] = value - count;
      }
    }

    int evenSum = ArrayUtils2.sum(evenCounts);
    int oddSum = ArrayUtils2.sum(oddCounts);
    // The total module count minus the expected 16 or 15. Only -1, 0 and 1 can be repaired.
    int mismatch = evenSum + oddSum - (outsideChar ? 16 : 15);
    // For outside characters an odd evenSum sets oddParityBad; for inside characters an even
    // evenSum sets it. An odd oddSum sets evenParityBad.
    boolean oddParityBad = (evenSum & 0x1) == (outsideChar ? 1 : 0);
    boolean evenParityBad = (oddSum & 0x1) == 1;
    boolean incOdd = false;
    boolean decOdd = false;
    boolean incEven = false;
    boolean decEven = false;

    // Sums outside the allowed range need adjusting regardless of parity
    if (outsideChar) {
      if (evenSum > 12) {
        decOdd = true;
      } else if (evenSum < 4) {
        incOdd = true;
      }
      if (oddSum > 12) {
        decEven = true;
      } else if (oddSum < 4) {
        incEven = true;
      }
    } else {
      if (evenSum > 11) {
        decOdd = true;
      } else if (evenSum < 5) {
        incOdd = true;
      }
      if (oddSum > 10) {
        decEven = true;
      } else if (oddSum < 4) {
        incEven = true;
      }
    }

    // Decides which group gains or loses a module so that the total matches. A case throws when
    // the parity flags do not allow the needed move. With mismatch 0 and both flags set, the group
    // with the smaller sum gains a module and the other loses one; on a tie, evenCounts loses.
    switch (mismatch) {
      case 1 :
        if (oddParityBad) {
          if (evenParityBad) {
            throw DetectionFailedException.INSTANCE;
          }
          decOdd = true;
        } else {
          if (!evenParityBad) {
            throw DetectionFailedException.INSTANCE;
          }
          decEven = true;
        }
        break;

      case 0 :
        if (oddParityBad) {
          if (!evenParityBad) {
            throw DetectionFailedException.INSTANCE;
          }

          if (evenSum < oddSum) {
            incOdd = true;
            decEven = true;
          } else {
            decOdd = true;
            incEven = true;
          }
        } else {
          if (evenParityBad) {
            throw DetectionFailedException.INSTANCE;
          }
        }
        break;

      case -1 :
        if (oddParityBad) {
          if (evenParityBad) {
            throw DetectionFailedException.INSTANCE;
          }
          incOdd = true;
        } else {
          if (!evenParityBad) {
            throw DetectionFailedException.INSTANCE;
          }
          incEven = true;
        }
        break;

      default :
        throw DetectionFailedException.INSTANCE;
    }

    // The Odd flags adjust evenCounts and the Even flags adjust oddCounts, each together with its
    // own rounding errors. A group asked both to gain and to lose a module throws.
    if (incOdd) {
      if (decOdd) {
        throw DetectionFailedException.INSTANCE;
      }
      incrementHighest(evenCounts, evenRoundingErrors);
    }
    if (decOdd) {
      decrementLowest(evenCounts, evenRoundingErrors);
    }
    if (incEven) {
      if (decEven) {
        throw DetectionFailedException.INSTANCE;
      }
      incrementHighest(oddCounts, oddRoundingErrors);
    }
    if (decEven) {
      decrementLowest(oddCounts, oddRoundingErrors);
    }

    // Reads each count group as a base-9 number, from its last entry down, while summing it.
    // Example: evenCounts {1, 2, 3, 4} give 4, then 39, then 353, then 3178.
    int group = 0;
    int encoding = 0;
    for (int i = evenCounts.length - 1; i >= 0; --i) {
      encoding = encoding * 9 + evenCounts[i];
      group += evenCounts[i];
    }
    int oddGroup = 0;
    int gSum = 0;
    for (int i = oddCounts.length - 1; i >= 0; --i) {
      gSum = gSum * 9 + oddCounts[i];
      oddGroup += oddCounts[i];
    }
    // The checksum part is the even-group number plus three times the odd-group number.
    int checksum = encoding + 3 * gSum;

    // The module total of evenCounts must be even and within 4..12; its distance from 12, halved,
    // picks the subset. Example: a total of 8 gives subset 2, with max width 4 for evenCounts and
    // 5 for oddCounts, so the value is evenValue * 34 + oddValue + 961.
    if (outsideChar) {
      if ((group & 0x1) != 0 || group > 12 || group < 4) {
        throw DetectionFailedException.INSTANCE;
      }
      int oddSubset = (12 - group) / 2;
      int odd        = OUTSIDE_MULTIPLIERS[oddSubset];
      int evenWeight = 9 - odd;
      int gSubsum = RSSUtils.getRSSvalue(evenCounts, odd, false);
      int vSubsum = RSSUtils.getRSSvalue(oddCounts, evenWeight, true);
      int finds = OUTSIDE_WEIGHTS[oddSubset];
      int groupSum = OUTSIDE_OFFSETS[oddSubset];
      return new IntPair(gSubsum * finds + vSubsum + groupSum, checksum);
    }

    // Inside characters check oddCounts instead, whose total must be even and within 4..10.
    // Example: a total of 6 gives subset 2, with max width 6 for evenCounts and 3 for oddCounts,
    // so the value is oddValue * 48 + evenValue + 1036.
    if ((oddGroup & 0x1) != 0 || oddGroup > 10 || oddGroup < 4) {
      throw DetectionFailedException.INSTANCE;
    }
    int oddSubset = (10 - oddGroup) / 2;
    int oddWeight  = INSIDE_MULTIPLIERS[oddSubset];
    int evenWeight = 9 - oddWeight;
    int gSubsum = RSSUtils.getRSSvalue(evenCounts, oddWeight, true);
    int vSubsum = RSSUtils.getRSSvalue(oddCounts, evenWeight, false);
    int finds = INSIDE_WEIGHTS[oddSubset];
    int groupSum = INSIDE_OFFSETS[oddSubset];
    return new IntPair(vSubsum * finds + gSubsum + groupSum, checksum);
  }

  /**
   * Decodes one finder pattern and its outside and inside characters into a pair, or returns null
   * on any detection failure. The pair value is the outside value * 1597 plus the inside value.
   * The checksum is the outside checksum plus 4 times the inside checksum.
   */
  public final SeekSpan decodePair(BitArray row, boolean right, int rowNumber, Map hints) {
    try {
      int[] startEnd = findFinderPattern(row, right);
      TalkgroupSlot pattern = parseFinderPattern(row, rowNumber, right, startEnd);
      // When the hints carry a result point callback, it receives the finder's center, mirrored
      // across the row for the right side. Example: runs 10 and 21 give center 15.0, and in a
      // 100-wide row the right side reports 84.0.
      PatternCallback resultPointCallback = hints == null ? null : (PatternCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (resultPointCallback != null) {
        float center = (pattern.runs[0] + pattern.runs[1] - 1) / 2.0f;
        if (right) {
          center = row.size - 1 - center;
        }
        resultPointCallback.add(new Point2D(center, rowNumber));
      }
      IntPair leftChar = decodeDataCharacter(row, pattern, true);
      IntPair rightChar = decodeDataCharacter(row, pattern, false);
      return new SeekSpan(
          1597 * leftChar.first + rightChar.first,
          leftChar.second + 4 * rightChar.second,
          pattern);
    } catch (DetectionFailedException ignored) {
      return null;
    }
  }

  /**
   * Scans for four consecutive runs whose widths pass isFinderRatio and returns their start and
   * end offsets. The left search begins at the first black module and the right search at the
   * first white one. The counts stay in stateCounts, which parseFinderPattern reads next, so the
   * two must be called in that order.
   */
  public final int[] findFinderPattern(BitArray row, boolean rightFinderPattern) throws DetectionFailedException {
    int[] counters = this.stateCounts;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int width = row.size;
    int rowOffset = 0;

    boolean isWhite = false;
    while (rowOffset < width) {
      isWhite = !row.get(rowOffset);
      if (rightFinderPattern == isWhite) {
        break;
      }
      rowOffset++;
    }

    int counterPosition = 0;
    int patternStart = rowOffset;
    // A module extends the current run while its color holds; a color change moves on to the next
    // counter.
    for (int x = rowOffset; x < width; x++) {
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == 3) {
          if (isFinderRatio(counters)) {
            return new int[]{patternStart, x};
          }
          // When the ratio fails, the window slides two runs to the right and keeps the last two
          // counts, so the pattern starts on the same color again.
          patternStart += counters[0] + counters[1];
          counters[0] = counters[2];
          counters[1] = counters[3];
          counters[2] = 0;
          counters[3] = 0;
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
   * Measures the run just before the finder window and shifts stateCounts so that this run comes
   * first. It then matches the four widths against FINDER_PATTERN_TABLE, and the first row with a
   * deviation under 0.2 gives the finder value. Returns that value, the run bounds and their
   * positions, mirrored for the right side.
   */
  public final TalkgroupSlot parseFinderPattern(BitArray row, int rowNumber, boolean right, int[] startEnd) throws DetectionFailedException {
    boolean firstIsBlack = row.get(startEnd[0]);
    // Walks left across the opposite-colored run before the window. After the increment, start is
    // that run's first module, or 0 at the row edge.
    int start = startEnd[0] - 1;
    while (start >= 0 && firstIsBlack != row.get(start)) {
      start--;
    }
    start++;

    int[] counters = this.stateCounts;
    // The shift drops the fourth count of the window.
    System.arraycopy(counters, 0, counters, 1, counters.length - 1);

    counters[0] = startEnd[0] - start;
    for (int i = 0; i < FINDER_PATTERN_TABLE.length; i++) {
      if (OneDReader.patternDeviation(counters, FINDER_PATTERN_TABLE[i], 0.45f) < 0.2f) {
        int end = startEnd[1];
        int startX;
        int endX;
        // Mirror the positions when the pattern was read from the right side
        if (right) {
          int last = row.size - 1;
          endX = last - end;
          startX = last - start;
        } else {
          endX = end;
          startX = start;
        }
        return new TalkgroupSlot(i, new int[]{start, end}, startX, endX, rowNumber);
      }
    }
    throw DetectionFailedException.INSTANCE;
  }

  /**
   * Clears the stored pairs. Until it is called, pairs from all earlier rows stay eligible for
   * matching.
   */
  @Override
  public final void reset() {
    this.leftPairs.clear();
    this.rightPairs.clear();
  }
}
