/*
 * Decodes a five-digit supplemental barcode that follows a main symbol in a row, checks it with a
 * parity pattern and a weighted sum, and builds a result with an optional suggested price.
 * decodeRow reuses the instance's counts array and digits builder, so one instance must not decode
 * two rows at once. The first digit selects the currency, and the other four give the price in
 * hundredths unless a fixed code applies.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.EnumMap;

public final class UpcEanExtensionReader {

  /**
   * Ten five-bit parity masks, where the mask at index c belongs to check digit c; bit 4 is the
   * first digit, so 0x18 marks the first two digits.
   */
  public static final int[] checkPatterns = {
    0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05
  };

  /**
   * Scratch state that decodeRow clears at its start and fills while reading digits.
   */
  public final int[] counts = new int[4];
  public final StringBuilder digits = new StringBuilder();

  public UpcEanExtensionReader(byte variant) {
    // every variant starts with the same empty state
  }

  public Envelope decodeRow(int rowNumber, BitArray row, int[] extensionStartRange)
      throws DetectionFailedException {

    StringBuilder result = digits;
    result.setLength(0);

    int[] counters = counts;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;

    int end = row.size;
    // Decoding begins at the end position of the given start range.
    int rowOffset = extensionStartRange[1];
    int checkParity = 0;

    // Stops early if the row runs out, and fewer than five digits then fail at the length check.
    for (int x = 0; x < 5 && rowOffset < end; x++) {
      int digit = OneDReaderUtil.decodeDigit(row, counters, rowOffset, OneDReaderUtil.L_AND_G_PATTERNS);
      result.append((char) ('0' + digit % 10));
      // Moves past the digit by the total width of its four counted runs.
      for (int counter : counters) {
        rowOffset += counter;
      }
      // A decoded value of 10 or more sets this digit's parity bit, and the appended digit is the
      // value mod 10.
      if (digit >= 10) {
        checkParity |= 1 << (4 - x);
      }
      if (x != 4) {
        // Read off separator if not last
        rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
      }
    }

    if (result.length() != 5) {
      throw DetectionFailedException.INSTANCE;
    }

    for (int c = 0; c < 10; c++) {
      if (checkParity == checkPatterns[c]) {
        String resultString = result.toString();
        // Weighted sum for 12345: the digits 4 and 2 give 6, times 3 is 18; adding 5, 3 and 1
        // gives 27; times 3 is 81, so the check digit is 1 and the parity must be 0x14.
        int sum = 0;
        for (int j = resultString.length() - 2; j >= 0; j -= 2) {
          sum += (int) resultString.charAt(j) - '0';
        }
        sum *= 3;
        for (int j = resultString.length() - 1; j >= 0; j -= 2) {
          sum += (int) resultString.charAt(j) - '0';
        }
        sum *= 3;
        // A matching pattern with a wrong sum fails at once, and no later pattern is tried.
        if (sum % 10 != c) {
          throw DetectionFailedException.INSTANCE;
        }
        
        EnumMap<ResultMetadataType,Object> extensionData = null;
        String resultStr = digits.toString();
        if (resultStr.length() == 5) {
          String currency;
          String value = null;
          boolean fixedValue = false;
          // The first digit picks the currency: 0 gives the pound sign, 5 gives the dollar sign, 9
          // gives none and may mark a fixed code, and any other digit gives none.
          switch (resultStr.charAt(0)) {
            case '0':
              currency = "\u00a3";
              break;
            case '5':
              currency = "$";
              break;
            case '9':
              currency = "";
              switch (resultStr) {
                case "90000":
                  // No suggested retail price
                  fixedValue = true;
                  break;
                case "99991":
                  value = "0.00";
                  fixedValue = true;
                  break;
                case "99990":
                  value = "Used";
                  fixedValue = true;
                  break;
              }
              break;
            default:
              currency = "";
              break;
          }
          // For 51234 this gives $12.34, and for 00505 the pound sign then 5.05; 90000 keeps value
          // null and gets no metadata.
          if (!fixedValue) {
            // The last four digits are the price in hundredths
            int rawAmount = Integer.parseInt(resultStr.substring(1));
            String unitsString = String.valueOf(rawAmount / 100);
            int hundredths = rawAmount % 100;
            String hundredthsString = hundredths < 10 ? "0" + hundredths : String.valueOf(hundredths);
            value = currency + unitsString + '.' + hundredthsString;
          }
          if (value != null) {
            extensionData = new EnumMap<>(ResultMetadataType.class);
            extensionData.put(ResultMetadataType.SUGGESTED_PRICE, value);
          }
        }

        // The points are the midpoint of the start range and the end of the last digit, both on
        // rowNumber.
        final Point2D[] finalPos = {
            new Point2D((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, 
                rowNumber),
            new Point2D(rowOffset, rowNumber),
          };
        Envelope extResult = new Envelope(
            resultStr,
            null,
            finalPos,
            BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
          extResult.putExtras(extensionData);
        }
        return extResult;
      }
    }

    // Reached when the parity bits match none of the ten patterns.
    throw DetectionFailedException.INSTANCE;
  }
}
