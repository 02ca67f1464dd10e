package unnamed;

import android.os.SystemClock;

/** `SystemClock.elapsedRealtime` — `android.os.SystemClock` monotonic clock incl. deep sleep. */
public final class ElapsedRealtimeCall extends NativeCall implements Supplier {
    public static final int arity;
    /** The clock DiskCache and StorageQuota time their 60 s rescan window with. */
    public static final ElapsedRealtimeCall INSTANCE;

    static {
        arity = 0;
        INSTANCE = new ElapsedRealtimeCall(SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);
    }

    @Override
    public final Object get() {
        // Boxed on every call; milliseconds since boot including deep sleep, unaffected by
        // wall-clock changes.
        return Long.valueOf(SystemClock.elapsedRealtime());
    }

    public ElapsedRealtimeCall(Class owner, String name, String sig, int flags) {
        super(owner, name, sig, flags);
    }
}
