/*
 * Holds three fixed integer ranges with step 1: -140 to -44, -20 to -3, and -20 to 30.
 */
package unnamed;

import java.util.regex.Pattern;

public final class SignalThresholds {
    static {
        Pattern.compile("\\s+").getClass();
    }

    public static final IntRange strongLimit = new IntRange(-140, -44, 1);
    public static final IntRange mediumLimit = new IntRange(-20, -3, 1);
    public static final IntRange weakLimit = new IntRange(-20, 30, 1);
}
