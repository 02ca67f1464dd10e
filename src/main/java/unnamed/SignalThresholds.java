package unnamed;

import java.util.regex.Pattern;

/**
 * Three fixed ranges, each built once when the class loads.
 */
public final class SignalThresholds {
    static {
        Pattern.compile("\\s+").getClass();
    }

    public static final ValueRange strongLimit = new ValueRange(-140, -44, 1);
    public static final ValueRange mediumLimit = new ValueRange(-20, -3, 1);
    public static final ValueRange weakLimit = new ValueRange(-20, 30, 1);
}
