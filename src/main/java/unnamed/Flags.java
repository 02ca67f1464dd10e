package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

// Debug flags and the timestamp formats used for display.
public abstract class Flags {
    /**
     * Always true when debug is true.
     */
    public static final boolean verbose = DeviceQuirks.enabled || DeviceFlags.enabled;
    public static final boolean debug = DeviceQuirks.enabled;
    /**
     * Built-in features: the local history behind replay and the kept list, and the picture cache
     * behind channel and group pictures.
     */
    public static final boolean historyEnabled = true;
    public static final boolean pictureEnabled = true;

    /**
     * Locale.US fixes zone names and digits regardless of device locale.
     */
    public static final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm:ss zzz", Locale.US);
    public static final DateTimeFormatter dateTimeFormat = DateTimeFormatter.ofPattern("MM/dd/yy HH:mm:ss zzz", Locale.US);

    // Shows only the time when the timestamp falls on the same day as currentMillis.
    public static String formatTimestamp(long millis, long currentMillis, ZoneId zone) {
        ZonedDateTime date = Instant.ofEpochMilli(millis).atZone(zone);
        LocalDate today = Instant.ofEpochMilli(currentMillis).atZone(zone).toLocalDate();
        // Days are compared in the given zone, e.g. 23:30 yesterday shows the full date, not only
        // the time.
        DateTimeFormatter fmt = Objects2.areEqual(date.toLocalDate(), today) ? timeFormat : dateTimeFormat;
        String s = fmt.format(date);
        return s;
    }
}
