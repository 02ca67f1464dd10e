package unnamed;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Matches text against digits typed on a T9 keypad.
 */
public abstract class T9Matcher {
  public static final RegexFilter diacriticsPattern = new RegexFilter("\\p{M}+");

  /**
   * Returns whether [text] can be reached by typing [digits] on a T9 keypad, starting at a word
   * start, or whether [number] starts with [digits].
   */
  public static boolean matchesKeypad(String text, OptionalUInt number, String digits) {
    // Empty digits match any text, including null.
    if (digits.length() == 0) {
      return true;
    }
    // Number is compared as unsigned decimal, so value -1 reads "4294967295".
    if (number != null && StringUtils.startsWith(Integer.toUnsignedString(number.value), digits, false)) {
      return true;
    }
    // Null text counts as empty. Decomposing and stripping marks makes an accented letter use its
    // base letter's key.
    String normalized = Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD);
    RegexFilter filter = diacriticsPattern;
    String stripped = ((Pattern) filter.pattern).matcher(normalized).replaceAll("");
    String lower = stripped.toLowerCase(Locale.ROOT);
    // Digits longer than the text can never match.
    if (lower.length() < digits.length()) {
      return false;
    }
    // letters map to their keypad digit, digits stay, whitespace is 0, everything else 1
    StringBuilder builder = new StringBuilder(lower.length());
    for (int i = 0; i < lower.length(); i++) {
      int ch = lower.charAt(i);
      if (97 <= ch && ch < 123) {
        ch = "22233344455566677778889999".charAt(ch - 97);
      } else if (65 <= ch && ch < 91) {
        ch = "22233344455566677778889999".charAt(ch - 65);
      } else if (48 > ch || ch >= 58) {
        ch = StringUtils.isWhitespace((char) ch) ? 48 : 49;
      }
      builder.append((char) ch);
    }
    String keyed = builder.toString();
    // keyed has one character per character of lower, so indexes line up. A match must begin at a
    // letter or digit at the text start or after a non-alphanumeric. For example, "Bob Lee"
    // matches "533" at "Lee".
    for (int start = 0; start < lower.length(); start++) {
      if ((start == 0 || !Character.isLetterOrDigit(lower.charAt(start - 1)))
          && Character.isLetterOrDigit(lower.charAt(start))
          && keyed.startsWith(digits, start)) {
        return true;
      }
    }
    return false;
  }

}
