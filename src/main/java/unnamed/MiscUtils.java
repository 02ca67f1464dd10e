/*
 * Static helpers with no state of their own: a cell-selection predicate, a code-to-index mapping,
 * hash-combining steps, string joining and logging, null checks, and writing a list's size ahead
 * of its elements into a ByteBuffer.
 */
package unnamed;

import android.util.Log;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioListenerImpl;
import uniffi.minotia_client_sdk.RustBuffer;
import uniffi.minotia_client_sdk.UniffiRustCallStatus;

public abstract class MiscUtils {
    /**
     * Rules 1 to 7 each have a formula and any other rule uses the last one; for example, rule 6
     * with i = 2 and j = 4 is false, since 8 % 6 is 2.
     */
    public static boolean matchesRule(int rule, int i, int j) {
        return switch (rule) {
            case 1 -> ((i + j) & 1) == 0;
            case 2 -> (i & 1) == 0;
            case 3 -> j % 3 == 0;
            case 4 -> (i + j) % 3 == 0;
            case 5 -> ((i / 2 + j / 3) & 1) == 0;
            case 6 -> (i * j) % 6 == 0;
            case 7 -> (i * j) % 6 < 3;
            default -> (((i * j) % 3 + (i + j)) & 1) == 0;
        };
    }

    /**
     * Maps codes 1 to 5 onto 0 to 4; any other code throws NullPointerException through throw
     * null.
     */
    public static byte mapCodeToByte(int code) {
        return switch (code) {
            case 1 -> 0;
            case 2 -> 1;
            case 3 -> 2;
            case 4 -> 3;
            case 5 -> 4;
            default -> throw null;
        };
    }

    /**
     * One step of a running hash: i = 3, seed = 1 and multiplier = 31 give (3 + 1) * 31 = 124,
     * with int overflow wrapping.
     */
    public static int hashIntCombine(int i, int seed, int multiplier) {
        return (Integer.hashCode(i) + seed) * multiplier;
    }

    public static int hashStringCombine(int i, int seed, String str) {
        return (str.hashCode() + i) * seed;
    }

    /**
     * Boolean.hashCode is 1231 for true, so true with i = 0 and seed = 2 gives 2462.
     */
    public static int hashBoolCombine(int i, int seed, boolean bool) {
        return (Boolean.hashCode(bool) + i) * seed;
    }

    /**
     * Long.hashCode folds the high and low 32 bits by XOR; l = 5, i = 1 and seed = 31 give 186.
     */
    public static int hashLongCombine(long l, int i, int seed) {
        return (Long.hashCode(l) + i) * seed;
    }

    public static String appendInt(int i, String prefix) {
        return new StringBuilder(prefix).append(i).toString();
    }

    public static String concatStrings(String left, String right) {
        return new StringBuilder(left).append(right).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * The joined message is logged at warning level under tag and also returned.
     */
    public static String logConcat(String a, String b, String c, String d, String tag) {
        String message = new StringBuilder(a).append(b).append(c).append(d).toString();
        Log.w(tag, message);
        return message;
    }

    public static String appendBoth(StringBuilder builder, String left, String right) {
        builder.append(left);
        builder.append(right);
        return builder.toString();
    }

    public static String prefixWithCoreName(RadioCore core, String suffix) {
        Class<? extends RadioCore> cls = core.getClass();
        return cls.getSimpleName().concat(suffix);
    }

    public static String prefixWithListenerName(RadioListenerImpl listener, String suffix) {
        Class<? extends RadioListenerImpl> cls = listener.getClass();
        return cls.getSimpleName().concat(suffix);
    }

    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        return (new StringBuilder(a)).append(b).append(c).append(d).append(e);
    }

    /**
     * Writes the size as a 4-byte int at the buffer's position and returns the iterator, so the
     * caller writes the elements after it.
     */
    public static Iterator writeListSize(List list, ByteBuffer buffer) {
        list.getClass();
        buffer.getClass();
        buffer.putInt(list.size());
        return list.iterator();
    }

    public static void addWrappedLong(long value, ArrayList list) {
        UnsignedLong wrapped = new UnsignedLong(value);
        list.add(wrapped);
    }

    /**
     * Makes a copy of the first n elements of SEQUENCE
     */
    public static int[] copyFirstN(int n) {
        // n = 3 gives {1, 2, 3}; a negative n throws NegativeArraySizeException, and an n above 8
        // throws IndexOutOfBoundsException.
        int[] result = new int[n];
        System.arraycopy(MiscUtils.SEQUENCE, 0, result, 0, n);
        return result;
    }

    public static int decrementChecked(int value) {
        // Zero throws NullPointerException instead of yielding -1.
        if (value == 0) throw null;
        return value - 1;
    }

    public static void requireNonNullArgs(
        RustBuffer.ByValue a,
        Pointer b,
        UniffiRustCallStatus c
    ) {
        a.getClass();
        b.getClass();
        c.getClass();
    }

    public static void appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
    
    /**
     * Only null passes; any other value throws ClassCastException.
     */
    public static void requireNull(Object value) {
        if (value != null) throw new ClassCastException();
    }

    public final static int[] PERM_ORDER = new int[] {
        2, 1, 4, 3
    };
    // Source values for copyFirstN
    public final static int[] SEQUENCE = new int[] {
        1, 2, 3, 4, 5, 6, 7, 8
    };
}
