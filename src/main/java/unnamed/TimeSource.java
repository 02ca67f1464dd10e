package unnamed;

import android.os.SystemClock;

/**
 * The clock DiskCache stamps its scans with and StorageQuota measures their 60 s reuse window by:
 * milliseconds since boot, so a change of the wall clock neither extends nor cuts the window.
 */
public final class TimeSource implements Supplier {
    public static final TimeSource INSTANCE = new TimeSource();
    /** The same clock, under the name StorageQuota reads it by. */
    public static final TimeSource clock = INSTANCE;

    private TimeSource() {
    }

    @Override
    public final Object get() {
        return SystemClock.elapsedRealtime();
    }
}
