package unnamed;

import android.location.Location;

/**
 * Location answers for a LocationTracker; kind 1 takes the single fix the core asked for
 * (DispatchTask kind 1).
 */
public final class TrackerCallback implements LocationHandler {
    public final LocationTracker tracker;
    public final byte kind;

    public TrackerCallback(LocationTracker tracker, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final void onLocation(Location location) {
        // Kind 1 is the only one built. The request is served, so the 10 s fallback to cached
        // fixes (LocationUpdateTask kind 1) leaves it alone; the fix is logged like a first one.
        this.tracker.stale = true;
        this.tracker.onLocation(location, true);
    }
}
