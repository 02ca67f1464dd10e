/*
 * Parses base-10 text into an Integer or Long, giving null rather than an exception for empty,
 * sign-only, non-digit or out-of-range input. Both methods build the value as a negative number,
 * so the most negative value fits, and negate it at the end when no minus sign was seen.
 */
package unnamed;

public abstract class NumberParser extends StringUtils {
    /** Radix-10 integer parse; null instead of throwing on malformed/overflowing input. */
    public static Integer parseInt(String str) {
        str.getClass();
        ArrayUtils2.checkRadix(10);
        int length = str.length();
        if (length == 0) return null;
        int index = 0;
        boolean negative = false;
        // Lowest accumulated value allowed; a leading minus lowers it to Integer.MIN_VALUE.
        int limit = -2147483647;
        char firstChar = str.charAt(0);
        if (firstChar < '0') {
            if (length == 1) return null;
            if (firstChar == '-') {
                negative = true;
                limit = Integer.MIN_VALUE;
            } else {
                if (firstChar != '+') return null;
            }
            index = 1;
        }
        int multmin = -59652323;
        int result = 0;
        while (index < length) {
            int digit = Character.digit(str.charAt(index), 10);
            if (digit < 0) return null;
            // Once result passes the starting bound, multmin is swapped once for limit/10; a
            // second pass, or still being below the new bound, means the next multiply would
            // overflow.
            if (result < multmin) {
                if (multmin != -59652323) return null;
                multmin = limit / 10;
                if (result < multmin) return null;
            }
            result *= 10;
            // For "2147483648" the last step gives -2147483640, below limit+8 = -2147483639, so
            // null; with a minus sign the limit is MIN_VALUE and -2147483648 is returned.
            if (result < limit + digit) return null;
            result -= digit;
            index++;
        }
        return negative ? result : -result;
    }

    /** Radix-10 long parse; null instead of throwing on malformed/overflowing input. */
    public static Long parseLong(String str) {
        ArrayUtils2.checkRadix(10);
        int length = str.length();
        if (length == 0) return null;
        int index = 0;
        boolean negative = false;
        // Same scheme as parseInt with long bounds.
        long limit = -9223372036854775807L;
        char firstChar = str.charAt(0);
        if (firstChar < '0') {
            if (length == 1) return null;
            if (firstChar == '-') {
                negative = true;
                limit = Long.MIN_VALUE;
            } else {
                if (firstChar != '+') return null;
            }
            index = 1;
        }
        long multmin = -256204778801521550L;
        long result = 0;
        while (index < length) {
            int digit = Character.digit(str.charAt(index), 10);
            if (digit < 0) return null;
            if (result < multmin) {
                if (multmin != -256204778801521550L) return null;
                multmin = limit / 10;
                if (result < multmin) return null;
            }
            result *= 10;
            if (result < limit + digit) return null;
            result -= digit;
            index++;
        }
        return negative ? result : -result;
    }
}
