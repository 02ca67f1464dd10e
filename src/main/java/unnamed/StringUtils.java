package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text helpers: trimming, prefixes and suffixes, substrings around a delimiter, splitting, and
 * parsing. Whitespace here is any char that Character.isWhitespace or isSpaceChar accepts.
 */
public abstract class StringUtils {
    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            int index = startFound ? end : start;
            boolean match = isWhitespace(text.charAt(index));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1);
    }

    public static String trim(String text) {
        return trim((CharSequence) text).toString();
    }

    public static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /** True when text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True for null as well as for blank text. */
    public static boolean isBlankOrNull(String text) {
        return text == null || isBlank(text);
    }

    /** True for null as well as for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when text starts with prefix, comparing chars case-blind if ignoreCase. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** Case-blind equality; two nulls are equal. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** The part before the first delimiter; all of text when there is none. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** The part after the first delimiter; missing when there is none. */
    public static String substringAfter(char delimiter, String text, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    /** The part before the last delimiter; all of text when there is none. */
    public static String substringBeforeLast(String text, char delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** The part after the last delimiter; all of text when there is none. */
    public static String substringAfterLast(String text, char delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? text : text.substring(index + 1);
    }

    /** text without its last char; "" stays "". */
    public static String dropLast(String text) {
        return text.substring(0, Math.max(text.length() - 1, 0));
    }

    /** At most the first n chars; n below zero throws. */
    public static String truncate(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    /** Index of the last delimiter, or -1. */
    public static int getLineEndIndex(String text, char delimiter) {
        return text.lastIndexOf(delimiter);
    }

    /** text padded at the start with '0' up to length chars; longer text is left as it is. */
    public static String padLeft(int length, String text) {
        if (length < 0) {
            throw new IllegalArgumentException("Desired length " + length + " is less than zero.");
        }
        if (length <= text.length()) {
            return text;
        }
        return "0".repeat(length - text.length()) + text;
    }

    /** count zeros: the upper half of a 32-digit hex id built from a 64-bit user id. */
    public static String radixPrefix(int count) {
        return "0".repeat(count);
    }

    /**
     * First index at or after start of any of chars, or -1; ignoreCase compares the upper and
     * the lower case of each char.
     */
    public static int indexOfAny(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        if (!ignoreCase && chars.length == 1 && text instanceof String) {
            return ((String) text).indexOf(chars[0], start);
        }
        for (int index = Math.max(start, 0); index < text.length(); index++) {
            char ch = text.charAt(index);
            for (char candidate : chars) {
                if (candidate == ch || ignoreCase && (Character.toUpperCase(candidate) == Character.toUpperCase(ch)
                        || Character.toLowerCase(candidate) == Character.toLowerCase(ch))) {
                    return index;
                }
            }
        }
        return -1;
    }

    /** The parts between any of the delimiters, empty ones included; no delimiter gives text alone. */
    public static List split(CharSequence text, char[] delimiters) {
        int next = indexOfAny(text, delimiters, 0, false);
        if (next == -1) {
            return Collections.singletonList(text.toString());
        }
        ArrayList parts = new ArrayList(10);
        int offset = 0;
        do {
            parts.add(text.subSequence(offset, next).toString());
            offset = next + 1;
            next = indexOfAny(text, delimiters, offset, false);
        } while (next != -1);
        parts.add(text.subSequence(offset, text.length()).toString());
        return parts;
    }

    /** Decimal text read as an unsigned 64-bit value, or null when it is not one. */
    public static UnsignedLong toULongOrNull(String text) {
        try {
            return new UnsignedLong(Long.parseUnsignedLong(text, 10));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The last four chars of an IMEI, shown after an ellipsis in logs and settings. */
    public static String tail(String imei) {
        return imei.substring(Math.max(imei.length() - 4, 0));
    }

    /** The last ten chars of an IMEI, for the device-log header. */
    public static String lastDigits(String imei) {
        return imei.substring(Math.max(imei.length() - 10, 0));
    }

    /** The first eight chars of a UE id, shown where a user has no alias. */
    public static String formatUeId(String ueId) {
        return ueId.substring(0, Math.min(8, ueId.length()));
    }
}
