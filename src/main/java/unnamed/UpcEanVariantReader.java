/*
 * Decodes one row of a UPC/EAN barcode in one of four layouts chosen by the variant byte, which
 * also fixes the reported format. For EAN-13, UPC-E and EAN-8 the OneDReaderUtil base runs the
 * read, and the overrides of decodeMiddle, decodeEnd and checkChecksum supply each layout's digit
 * decoding, end guard and check-digit input. UPC-A is not decoded on its own: it wraps an EAN-13
 * reader and converts every result with convertToUpcA. The counter array in delegate is reused by
 * each decodeMiddle call.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Map;

/**
 * <p>EAN-13, UPC-E, EAN-8 and UPC-A reading handled together in one class.</p>
 */
public final class UpcEanVariantReader extends OneDReaderUtil {

  public final byte variant; // 0 = EAN-13, 1 = UPC-E, 2 = EAN-8, 3 = UPC-A
  public final Object delegate; // Digit counters for 0-2; for UPC-A the EAN-13 reader it delegates to
  
  /**
   * Any id other than 1, 2 or 3 gets the same four-slot counter array as EAN-13, while id 3 builds
   * a nested EAN-13 reader instead of counters.
   */
  public UpcEanVariantReader(byte typeId) {
    variant = typeId;
    switch (typeId) {
      case 1: delegate = new int[4]; break;
      case 2: delegate = new int[4]; break;
      case 3: delegate = new UpcEanVariantReader((byte)0); break;
      default: delegate = new int[4]; break;
    }
  }

  /**
   * Indexed by leading digit: each entry is the 6-bit mask of which left-half digits were G-coded,
   * bit 5 for the first digit; the EAN-13 branch of decodeMiddle searches it for the mask it
   * built.
   */
  public static final int[] numberSystemZeroParities =
      {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
  /**
   * Six equal-width elements, used only as the UPC-E end guard in decodeEnd.
   */
  public static final int[] sixUnitPattern =
      { 1, 1, 1, 1, 1, 1 };

  /**
   * UPC-E masks, row 0 for number system 0 and row 1 for number system 1; the column index of a
   * match becomes the appended check digit.
   */
  public static final int[][] parityTables =
      {{0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
       {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};

  /**
   * Accepts only a key starting with '0' and drops that digit, so "0123456789012" becomes
   * "123456789012"; parts and any extras carry over, and any other first digit throws
   * PooledException.
   */
  public static Envelope convertToUpcA(Envelope result) throws PooledException {
    String key = result.key;
    if (key.charAt(0) == '0') {
      Envelope upcaResult = new Envelope(key.substring(1), null, result.parts, BarcodeFormat.UPC_A);
      if (result.extras != null) upcaResult.putExtras(result.extras);
      result = upcaResult;
    } else {
      throw PooledException.getInstance();
    }
    return result;
  }

  @Override
  public Envelope decodeRow(BinaryBitmap image, Map hints)
      throws PooledException, DetectionFailedException {
    switch (variant) {
      case 3:
        // The nested EAN-13 reader does the decoding; its result is then converted to UPC-A.
        return convertToUpcA(((UpcEanVariantReader)delegate).decodeRow(image, hints));
      default:
        return super.decodeRow(image, hints);
    }
  }

  @Override
  public Envelope decodeRow(int rowNumber,
                                   BitArray row,
                                   Map hints)
      throws PooledException, DetectionFailedException, CachedException {
    switch (variant) {
      case 3:
        return convertToUpcA(((UpcEanVariantReader)delegate).decodeRow(rowNumber, row, hints));
      default:
        return super.decodeRow(rowNumber, row, hints);
    }
  }

  @Override
  public boolean checkChecksum(String s) throws PooledException {
    switch (variant) {
      case 1: {
	// Expand the UPC-E digits to their UPC-A form before verifying the check digit.
	char[] upce = new char[6];
	// s is number system, six digits and an optional check digit, the layout the UPC-E branch of
	// decodeMiddle produces; fewer than seven characters makes getChars throw.
	s.getChars(1, 7, upce, 0);
	StringBuilder resultString = new StringBuilder(12);
	resultString.append(s.charAt(0));
	// The last UPC-E digit decides where the zeros go; e.g. "01234565" takes the default branch:
	// "0" + "12345" + "0000" + "6" + check "5" = "012345000065".
	switch (upce[5]) {
	case '0':
	case '1':
	case '2':
	  resultString.append(upce, 0, 2);
	  resultString.append(upce[5]);
	  resultString.append("0000");
	  resultString.append(upce, 2, 3);
	  break;
	case '3':
	  resultString.append(upce, 0, 3);
	  resultString.append("00000");
	  resultString.append(upce, 3, 2);
	  break;
	case '4':
	  resultString.append(upce, 0, 4);
	  resultString.append("00000");
	  resultString.append(upce[4]);
	  break;
	default:
	  resultString.append(upce, 0, 5);
	  resultString.append("0000");
	  resultString.append(upce[5]);
	  break;
	}
	if (s.length() >= 8) {
	  resultString.append(s.charAt(7));
	}
	return super.checkChecksum(resultString.toString());
      }
      default:
        return super.checkChecksum(s);
    }
  }

  @Override
  public int[] decodeEnd(BitArray row, int rowOffset) throws DetectionFailedException {
    switch (variant) {
      case 1:
        // UPC-E ends with the six-element guard instead of the base end pattern; the search starts
        // at rowOffset, white first, with fresh counters.
        return OneDReaderUtil.findGuardPattern(row, rowOffset, true, sixUnitPattern, new int[sixUnitPattern.length]);
      default:
        return super.decodeEnd(row, rowOffset);
    }
  }

  @Override
  public final int decodeMiddle(final BitArray row,
                             final int[] startRange,
                             final StringBuilder resultString)
      throws DetectionFailedException {

    final int[][] lAndGPatterns = OneDReaderUtil.L_AND_G_PATTERNS;
    final int[] endRange = OneDReaderUtil.MIDDLE_PATTERN;
    final int[][] rightPatterns = OneDReaderUtil.L_PATTERNS;
    final Object del = delegate;

    switch (variant) {
      case 0: {
        int[] counters = (int[]) del;
        // Zeroed on entry because the same array serves every call.
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        // The rowOffset < end test stops at the row end, which can leave fewer than six digits.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
          int bestMatch = OneDReaderUtil.decodeDigit(row, counters, rowOffset, lAndGPatterns);
          resultString.append((char) ('0' + bestMatch % 10));
          for (int counter : counters) {
            rowOffset += counter;
          }
          // A match index of 10 or more means a G pattern, recorded at bit 5 - x; e.g. G at x = 1,
          // 3 and 4 gives 16 + 4 + 2 = 22.
          if (bestMatch >= 10) {
            lgPatternFound |= 1 << (5 - x);
          }
        }

        // The leading digit is the index of the entry equal to the mask: 22 sits at index 8, so
        // '8' is prepended; no match rejects the row.
        boolean foundZero = false;
        for (int d = 0; d < 10; d++) {
          if (lgPatternFound == numberSystemZeroParities[d]) {
            resultString.insert(0, (char) ('0' + d));
            foundZero = true;
            break;
          }
        }
        if (!foundZero) {
          throw DetectionFailedException.INSTANCE;
        }

        // Five counter slots for the middle guard search, which starts white; the right half
        // begins where the guard ends.
        int[] middleRange2 = new int[5];
        middleRange2 = OneDReaderUtil.findGuardPattern(row, rowOffset, true, endRange, middleRange2);
        rowOffset = middleRange2[1];

        for (int x = 0; x < 6 && rowOffset < end; x++) {
          // The right half matches only L patterns, so bestMatch is already the digit.
          int bestMatch = OneDReaderUtil.decodeDigit(row, counters, rowOffset, rightPatterns);
          resultString.append((char) ('0' + bestMatch));
          for (int counter : counters) {
            rowOffset += counter;
          }
        }

        return rowOffset;
      }
      case 1: {
        int[] counters = (int[]) del;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startRange[1];

        int lgPatternFound = 0;
        for (int x = 0; x < 6 && rowOffset < end; x++) {
          int bestMatch = OneDReaderUtil.decodeDigit(row, counters, rowOffset, lAndGPatterns);
          resultString.append((char) ('0' + bestMatch % 10));
          for (int counter : counters) {
            rowOffset += counter;
          }
          if (bestMatch >= 10) {
            lgPatternFound |= 1 << (5 - x);
          }
        }
        boolean foundZero = false;
        // Number system 0 is tried before 1; p goes to the front and d to the end, giving the
        // eight-character form that checkChecksum expands.
        for (int p = 0; p <= 1 && !foundZero; p++) {
          for (int d = 0; d < 10; d++) {
            if (lgPatternFound == parityTables[p][d]) {
              resultString.insert(0, (char) ('0' + p));
              resultString.append((char) ('0' + d));
              foundZero = true;
              break;
            }
          }
        }
        if (!foundZero) {
          throw DetectionFailedException.INSTANCE;
        }
        return rowOffset;
      }
      case 2: {
        int[] counters = (int[]) del;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startRange[1];
        // EAN-8 builds no parity mask: four digits, the middle guard, then four more, all matched
        // against L_PATTERNS.
        for (int x = 0; x < 4 && rowOffset < end; x++) {
          int bestMatch = OneDReaderUtil.decodeDigit(row, counters, rowOffset, rightPatterns);
          resultString.append((char) ('0' + bestMatch));
          for (int counter : counters) {
            rowOffset += counter;
          }
        }

        int[] middleRange2 = new int[5];
        middleRange2 = OneDReaderUtil.findGuardPattern(row, rowOffset, true, endRange, middleRange2);
        rowOffset = middleRange2[1];

        for (int x = 0; x < 4 && rowOffset < end; x++) {
          int bestMatch = OneDReaderUtil.decodeDigit(row, counters, rowOffset, rightPatterns);
          resultString.append((char) ('0' + bestMatch));
          for (int counter : counters) {
            rowOffset += counter;
          }
        }

        return rowOffset;
      }
      default:
        // Reached for UPC-A, whose delegate is the nested EAN-13 reader.
        return ((UpcEanVariantReader)del).decodeMiddle(row, startRange, resultString);
    }
  }

  @Override
  public Envelope decodeRowWithExtension(int rowNumber,
      BitArray row,
      int[] startGuardRange,
      Map hints)
      throws PooledException, DetectionFailedException, CachedException {
        switch (variant) {
          case 3:
            // The same read-then-convert path as decodeRow, for a start guard the caller has
            // already found.
            return convertToUpcA(((UpcEanVariantReader)delegate).decodeRowWithExtension(rowNumber, row, startGuardRange, hints));
          default:
            return super.decodeRowWithExtension(rowNumber, row, startGuardRange, hints);
        }
      }

  @Override
  public final BarcodeFormat getBarcodeFormat() {
    switch (variant) {
      case 0:
        return BarcodeFormat.EAN_13;
      case 1:
        return BarcodeFormat.UPC_E;
      case 2:
        return BarcodeFormat.EAN_8;
      default:
        return BarcodeFormat.UPC_A;
    }
  }
}
