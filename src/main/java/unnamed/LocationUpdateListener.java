/*
 * Filters location fixes for a tracker. Only fixes with an accuracy are handled, and only while
 * the tracker is tracking. GPS fixes report a GNSS fix, and a network fix that jumps too far from
 * the previous one reports GNSS loss. Every handled fix updates the moving state, then goes to
 * onLocation unless it is a worse network fix shortly after a non-network one.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class LocationUpdateListener implements LocationListener {

    public final LocationTracker tracker;

    public LocationUpdateListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onProviderEnabled(String str) {
    }

    @Override
    public void onProviderDisabled(String str) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onLocationChanged(Location loc) {
        LocationTracker t = tracker;
        // Fixes without an accuracy are dropped entirely, because both the jump test and the
        // replacement test rely on getAccuracy.
        if (t.tracking && loc.hasAccuracy()) {
            String it = loc.getProvider();
            if (it != null) {
                int hash = it.hashCode();
                // The hash test picks the branch and equals confirms the provider name. Providers
                // other than gps and network skip both GNSS calls but still reach updateMoving and
                // onLocation.
                if (hash != 102570) {
                    if (hash == 1843485230 && it.equals("network")) {
                        // A network fix that jumps farther than both fixes' accuracy (at least 50 m)
                        Location previous = t.lastNetworkLocation;
                        // The stored network fix is replaced before the comparison, so each
                        // network fix is compared with the one just before it.
                        t.lastNetworkLocation = loc;
                        if (previous != null
                                && previous.distanceTo(loc) > Math.max(50.0f, Math.max(previous.getAccuracy(), loc.getAccuracy()))) {
                            t.onGnssLost();
                        }
                    }
                } else if (it.equals("gps")) {
                    t.onGnssFix();
                }
            }
            // Runs for every handled fix, including network fixes that the next check keeps from
            // onLocation.
            t.updateMoving(loc);
            Location last = t.lastLocation;
            // A less accurate network fix does not replace a recent non-network fix.
            boolean allow = true;
            // Example: with a 5000 ms interval, a GPS fix 8000 ms old (below 10000) at 10 m
            // accuracy blocks a network fix at 40 m accuracy.
            if (Objects2.areEqual(loc.getProvider(), "network") && last != null
                    && !Objects2.areEqual(last.getProvider(), "network")
                    && LocationTracker.fixAgeMs(last) < t.getInterval() * 2L
                    && loc.getAccuracy() > last.getAccuracy()) {
                allow = false;
            }
            if (allow) {
                t.onLocation(loc, false);
            }
        }
    }
}
