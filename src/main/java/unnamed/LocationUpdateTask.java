/*
 * Runnable posted for a LocationTracker, with kind choosing the job: 0 updates the tracker's
 * state, 1 looks for a recent enough last-known fix, and any other kind steps the GNSS retry
 * backoff. Kind 1 gathers last-known locations from the tracker's providers, the passive provider
 * and the tracker's own last location. It keeps those reporting accuracy and hands the youngest to
 * onLocation when its age is within owner.lastFixTime. The backoff path raises gnssBackoff's level
 * up to 6 and re-requests updates only when that changes the delay.
 */
package unnamed;

import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class LocationUpdateTask implements Runnable {
    public final byte kind;
    public final LocationTracker owner;

    public LocationUpdateTask(LocationTracker owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run () {
        switch (kind) {
            case 0 -> owner.updateState();
            case 1 -> {
                final boolean serving = owner.stale;
                final long now = owner.lastFixTime;
                // Any pending request is cancelled before the early return, so it is cleared even
                // when the tracker is stale or has no manager.
                owner.cancelPending();

                final LocationManager manager;
                if ((serving || (manager = owner.locationManager) == null)) return;


                final ArrayList<String> known = ListUtils.plus(owner.providers, LocationManager.PASSIVE_PROVIDER);
                final ArrayList<Location> seeds = new ArrayList<>();

                for (final String provider : known) {
                    Location candidate = null;
                    try {
                        candidate = manager.getLastKnownLocation(provider);
                    } catch (SecurityException | IllegalArgumentException ignored) {}

                    if (candidate != null) seeds.add(candidate); }
                final ArrayList<Location> sources = ListUtils.plus(seeds, owner.lastLocation != null ? ArrayUtils2.singletonList(owner.lastLocation): EmptyList.INSTANCE);

                final ArrayList<Location> fixes = new ArrayList<>();
                for (Location l : sources) {if (l.hasAccuracy()) fixes.add(l);}

                // Pick the youngest fix that reports an accuracy
                final Iterator<Location> iterator = fixes.iterator();
                Location local = null;
                if (iterator.hasNext()) {
                    local = iterator.next();
                    if (iterator.hasNext()) {
                        long bestAge = LocationTracker.fixAgeMs(local);
                        do {
                            Location candidate = iterator.next();
                            long ca = LocationTracker.fixAgeMs(candidate);

                            // The strict comparison keeps the earlier fix when two ages are equal.
                            if (bestAge > ca) {
                                local = candidate;
                                bestAge = ca;
                            }
                        } while (iterator.hasNext());
                    }
                }
                // owner.lastFixTime serves as the maximum fix age here; a fix aged 5000 ms passes
                // a limit of 10000.
                if (local != null && LocationTracker.fixAgeMs(local) <= now) {
                    owner.onLocation(local, true);
                    return;
                }

                final String message = "fix wanted: none within 10 s, none younger than " + now + " ms";
                Log.i("LocationSource", message);
                LogUploader.log('I', "LocationSource", message);

            }
            default -> {
                final RetryBackoff backoff = owner.gnssBackoff;
                final LocationManager manager = owner.locationManager;
                if ((manager != null) && owner.tracking) {
                    boolean enabled = false;
                    try {
                        enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (IllegalArgumentException ignored) {}
                    if (enabled) {
                        final long delay = owner.getInterval();

                        long current = backoff.applyMinimumDelay(delay);
                        final int currentLevel = backoff.level;
                        // The level stops at 6. If the computed delay did not change, or GPS is
                        // off, the task falls through to scheduleGpsRetry instead.
                        if (currentLevel < 6) backoff.level = currentLevel + 1;


                        if (backoff.applyMinimumDelay(delay) != current) {
                            // The interval is logged in whole seconds, so 30000 ms prints 30.
                            final String message2 = "no GNSS fix; asking every " + backoff.applyMinimumDelay(owner.getInterval()) / 1000L + " s";
                            Log.i("LocationSource", message2);
                            LogUploader.log('I', "LocationSource", message2);
                            owner.requestUpdates(manager);
                            return;
                        }
                    }
                    owner.scheduleGpsRetry();
                }
            }
        }

    }
}
