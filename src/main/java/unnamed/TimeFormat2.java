/*
 * Static helpers that turn millisecond values into short display strings.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

public abstract class TimeFormat2 {
    public static final int INDEX_ZERO = 0;
    /**
     * Immutable, so one instance serves every call; HH gives 24-hour time.
     */
    private static final DateTimeFormatter TIME_OF_DAY = DateTimeFormatter.ofPattern("HH:mm");

    public static final String formatDuration(long millis) {
        // Negative input shows as 0:00, and minutes are not wrapped into hours, so 3723000 ms
        // gives 62:03 and 125000 ms gives 2:05.
        long safeMillis = millis < 0 ? 0L : millis;
        long seconds = safeMillis / 1000;
        return String.format(Locale.ROOT, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2));
    }

    /** Local time of day of an epoch time, e.g. "14:05", in the device's time zone. */
    public static final String formatTime(long epochMs) {
        return TIME_OF_DAY.format(Instant.ofEpochMilli(epochMs).atZone(ZoneId.systemDefault()));
    }
}
