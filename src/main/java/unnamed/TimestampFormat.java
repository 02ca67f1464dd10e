package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class TimestampFormat {
    public static final int VERSION;

    static {
        // VERSION is always 0.
        VERSION = 0;
        // The formatter is built but not kept.
        DateTimeFormatter.ofPattern("MM/dd/yy HH:mm:ss zzz", Locale.US);
    }
}
