/*
 * Drives location tracking for the radio service. start picks the providers the device has and
 * calls requestUpdates, which registers locationCallback on the main looper; stop removes that
 * registration and cancels pending runnables and signals. onLocation stores a fix, hands a
 * LocationFixUi to the listener and calls updateState. updateMoving, setConstrained, onGnssFix and
 * onGnssLost change what getInterval or the gps backoff yield and register again on a change.
 * updateState works out whether any provider is on and whether the last fix is younger than twice
 * the interval, publishes both and posts fixTimeoutRunnable for when the fix would go stale.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.RadioService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import uniffi.minotia_client_sdk.LocationFixUi;

/**
 * Requests location from the gps and network providers, sets the interval from motion and
 * constrained mode, and publishes provider and fix freshness through AppState.setLinkUp.
 */
public final class LocationTracker {

    public boolean stale;
    /**
     * Gates start and stop: start registers only while this is false, and stop unregisters only
     * while it is true.
     */
    public boolean tracking;
    /** Set once the service started tracking for a sign-in; later sign-ins only restart it. */
    public boolean gpsFixed;
    public boolean constrained;
    public Location lastLocation;
    public boolean gnssRequested;
    public long lastFixTime;
    public boolean awaitingFix;
    /** A fix with accuracy came in while tracking (the one-shot fix callback sets it). */
    public boolean hasFix;
    public Location bestLocation;
    /** The last network fix, so LocationUpdateListener can tell a jump from drift. */
    public Location lastNetworkLocation;
    public final AudioSettings permissionCheck;
    public final RadioCallback listener;
    public final AudioSettings stateCallback;
    public final Context context;
    public final Handler handler;
    public final LocationManager locationManager;
    /**
     * The providers in use: the subset of gps and network that the device reports, in that order.
     * Empty until start.
     */
    public List providers;
    /**
     * Starts true, so the first registration uses the 60 s moving interval.
     */
    public boolean moving;
    /**
     * Holds the last three fixes, oldest first; updateMoving feeds it.
     */
    public final ArrayDeque recentFixes;
    /**
     * When true, the next fix is logged. onLocation clears the flag, and updateState sets it again
     * when a provider is on but the fix has gone stale.
     */
    public boolean needFixLog;
    /**
     * Cancellation signals for outstanding requests; cancelPending cancels all of them and empties
     * the list.
     */
    public final ArrayList pendingCancels;
    public final LocationUpdateTask fixTimeoutRunnable;
    public final LocationUpdateTask signalRetryRunnable;
    /**
     * Its level adjusts the gps request interval through applyMinimumDelay; onGnssFix and
     * onGnssLost reset the level to 0.
     */
    public final RetryBackoff gnssBackoff;
    public final LocationUpdateTask gpsRetryRunnable;
    public final LocationUpdateListener locationCallback;
    public final BroadcastDispatcher dutyCycleRunnable;

    public LocationTracker(RadioService radioService, AudioSettings audioSettings, RadioCallback radioCallback, AudioSettings audioSettings2) {
        this.permissionCheck = audioSettings;
        this.listener = radioCallback;
        this.stateCallback = audioSettings2;
        this.context = radioService.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.locationManager = radioService.getSystemService(LocationManager.class);
        this.providers = EmptyList.INSTANCE;
        this.moving = true;
        this.recentFixes = new ArrayDeque();
        this.needFixLog = true;
        this.pendingCancels = new ArrayList();
        this.fixTimeoutRunnable = new LocationUpdateTask(this, (byte) 0);
        this.signalRetryRunnable = new LocationUpdateTask(this, (byte) 1);
        this.gnssBackoff = new RetryBackoff();
        this.gpsRetryRunnable = new LocationUpdateTask(this, (byte) 2);
        this.locationCallback = new LocationUpdateListener(this);
        this.dutyCycleRunnable = new BroadcastDispatcher(this, (byte) 2);
    }

    public static long fixAgeMs(Location location) {
        // Both sides use the elapsed-realtime clock, so changes to the wall clock do not affect
        // the age; a fix stamped 2.5 s ago gives 2500.
        long l = (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000L;
        if (l < 0L) {
            return 0L;
        }
        return l;
    }

    public final void onLocation(Location location, boolean force) {
        this.lastLocation = location;
        LocationFixUi locationFixUi = this.toFix(location);
        if (force || this.needFixLog) {
            byte source = locationFixUi.getSource_w2LRezQ();
            // Source 1 is logged as gnss, 2 as network and any other code as fused.
            String message = "fix " + (source == 1 ? "gnss" : source == 2 ? "network" : "fused") + " age "
                    + fixAgeMs(location) + " ms accuracy " + (int) location.getAccuracy() + " m";
            Log.i("LocationSource", message);
            LogUploader.log('I', "LocationSource", message);
            this.needFixLog = false;
        }
        // The listener gets every fix, logged or not, before the link state is recomputed.
        this.listener.apply2(locationFixUi);
        this.updateState();
    }

    public final void start() {
        LocationManager locationManager = this.locationManager;
        // Tracking needs both a location manager and a true permission check, and the check is
        // made again on every call.
        if (locationManager != null && (Boolean) this.permissionCheck.get()) {
            // A repeated start while tracking skips registration and only refreshes the state.
            if (!this.tracking) {
                this.tracking = true;
                List<String> allProviders = locationManager.getAllProviders();
                // Keeps only those of gps and network that the device lists, so requestUpdates
                // never asks for a missing provider; a device with neither tracks with an empty
                // list.
                Iterable candidates = ArrayUtils.asList(new String[]{"gps", "network"});
                ArrayList available = new ArrayList();
                for (Object provider : candidates) {
                    if (allProviders.contains((String) provider)) {
                        available.add(provider);
                    }
                }
                this.providers = available;
                String joined = ListUtils.joinToString(available, ",", null, 62);
                String message = "tracking on " + (joined.length() == 0 ? "no provider" : joined);
                Log.i("LocationSource", message);
                LogUploader.log('I', "LocationSource", message);
                this.requestUpdates(locationManager);
            }
            this.updateState();
            return;
        }
        // Loss of access while tracking is logged here; stop then unregisters, and updateState
        // drops the link because tracking is now false.
        if (this.tracking) {
            Log.i("LocationSource", "location access withdrawn");
            LogUploader.log('I', "LocationSource", "location access withdrawn");
        }
        this.stop();
        this.updateState();
    }

    public final void scheduleGpsRetry() {
        Handler handler = this.handler;
        handler.removeCallbacks(this.gpsRetryRunnable);
        if (this.tracking && this.providers.contains("gps")) {
            // Posts only while tracking with gps. The wait is the backoff-adjusted interval plus
            // 15 s, so an adjusted 60 000 ms becomes 75 000 ms, and removing the old post first
            // keeps a single retry pending.
            handler.postDelayed(this.gpsRetryRunnable, this.gnssBackoff.applyMinimumDelay(this.getInterval()) + 15000L);
        }
    }

    public final void cancelPending() {
        this.handler.removeCallbacks(this.signalRetryRunnable);
        ArrayList pendingCancels = this.pendingCancels;
        int size = pendingCancels.size();
        for (int i = 0; i < size; i++) {
            ((CancellationSignal) pendingCancels.get(i)).cancel();
        }
        // Each signal is cancelled once before the list is emptied.
        pendingCancels.clear();
        this.gnssRequested = false;
        this.lastFixTime = 0L;
    }

    public final void stop() {
        // Only a tracking instance has a registration to remove; the cleanup below runs either
        // way.
        if (this.tracking) {
            try {
                LocationManager locationManager = this.locationManager;
                if (locationManager != null) {
                    locationManager.removeUpdates(this.locationCallback);
                }
            } catch (SecurityException securityException) {
                // Permission already revoked; nothing to unregister.
            }
        }
        this.tracking = false;
        // stop leaves lastLocation and the published link state as they are; start calls
        // updateState right after it.
        this.cancelPending();
        this.handler.removeCallbacks(this.fixTimeoutRunnable);
        this.handler.removeCallbacks(this.gpsRetryRunnable);
    }

    /**
     * 60 s while moving, 300 s when stationary. Constrained mode enforces a floor of 300 s.
     */
    public final long getInterval() {
        long l = this.moving ? 60000L : 300000L;
        if (!this.constrained) return l;
        l = Math.max(l, 300000L);
        return l;
    }

    public final void updateMoving(Location location) {
        this.recentFixes.addLast(location);
        // Drops the oldest fixes while more than 3 are kept.
        while (this.recentFixes.size() > 3) {
            this.recentFixes.removeFirst();
        }
        // Moving when fast, when too few fixes are known, or when any two recent fixes lie apart.
        boolean moving;
        // Speed is in metres per second, so 2.0 is 7.2 km/h.
        if ((location.hasSpeed() && location.getSpeed() >= 2.0F) || this.recentFixes.size() < 3) {
            moving = true;
        } else {
            moving = false;
            outer:
            for (Location first : (Iterable<Location>) this.recentFixes) {
                for (Location second : (Iterable<Location>) this.recentFixes) {
                    // Every pair is compared, including each fix with itself at distance 0. The
                    // threshold is the larger of 50 m and the worse accuracy, so accuracies of 20
                    // and 30 m give 50 m, and two fixes 60 m apart mean moving.
                    if (first.distanceTo(second) > Math.max(50.0F, Math.max(first.getAccuracy(), second.getAccuracy()))) {
                        moving = true;
                        break outer;
                    }
                }
            }
        }
        // The code logs and registers again only when the state switches between moving and
        // stationary.
        if (moving == this.moving) {
            return;
        }
        this.moving = moving;
        String state = moving ? "moving" : "stationary";
        long seconds = this.getInterval() / 1000L;
        String message = new StringBuilder(state).append("; fixes every ").append(seconds).append(" s").toString();
        Log.i("LocationSource", message);
        LogUploader.log('I', "LocationSource", message);
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            this.requestUpdates(locationManager);
        }
    }

    public final void onGnssFix() {
        long l = this.getInterval();
        RetryBackoff backoff = this.gnssBackoff;
        // Compares the gps interval before and after clearing the backoff level. Only a change
        // calls for a new registration, which also re-arms the retry; otherwise the retry is
        // re-armed alone.
        long l2 = backoff.applyMinimumDelay(l);
        backoff.level = 0;
        if (backoff.applyMinimumDelay(l) != l2) {
            String message = "GNSS fix; asking every " + backoff.applyMinimumDelay(this.getInterval()) / 1000L + " s";
            Log.i("LocationSource", message);
            LogUploader.log('I', "LocationSource", message);
            LocationManager locationManager = this.locationManager;
            if (locationManager != null) {
                this.requestUpdates(locationManager);
            }
            return;
        }
        this.scheduleGpsRetry();
    }

    public final void requestUpdates(LocationManager locationManager) {
        try {
            // Removing first means each call replaces the earlier registration instead of adding
            // to it.
            locationManager.removeUpdates(this.locationCallback);
        } catch (SecurityException securityException) {
            // Permission already revoked; nothing to unregister.
        }
        Handler handler = this.handler;
        handler.removeCallbacks(this.gpsRetryRunnable);
        for (String provider : (List<String>) this.providers) {
            try {
                if (Intrinsics.areEqual(provider, "fused")) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        FusedLocation.requestFusedUpdates(this.context, locationManager, this.getInterval(), this.moving, this.locationCallback);
                    }
                    continue;
                }
                if (Intrinsics.areEqual(provider, "network")) {
                    // The network provider always uses 60 s and 50 m, whatever the interval or
                    // motion.
                    locationManager.requestLocationUpdates(provider, 60000L, 50.0f, this.locationCallback, handler.getLooper());
                    continue;
                }
                long l = this.gnssBackoff.applyMinimumDelay(this.getInterval());
                // gps uses the backoff-adjusted interval with no minimum distance, so it reports
                // even without movement.
                locationManager.requestLocationUpdates(provider, l, 0.0f, this.locationCallback, handler.getLooper());
            } catch (SecurityException securityException) {
                String message = MiscUtils.logConcat("updates on ", provider, " refused: ", securityException.getClass().getSimpleName(), "LocationSource");
                LogUploader.log('W', "LocationSource", message);
            } catch (IllegalArgumentException illegalArgumentException) {
                String message = MiscUtils.logConcat("updates on ", provider, " refused: ", illegalArgumentException.getClass().getSimpleName(), "LocationSource");
                LogUploader.log('W', "LocationSource", message);
            }
        }
        // Re-arms the gps retry for the new interval.
        this.scheduleGpsRetry();
    }

    public final void setConstrained(boolean constrained) {
        if (constrained == this.constrained) {
            return;
        }
        this.constrained = constrained;
        // The flag is kept while not tracking, so the next start uses it.
        if (!this.tracking) {
            return;
        }
        String string = constrained ? "constrained" : "normal";
        long l = this.getInterval() / 1000L;
        String message = new StringBuilder(string).append(" duty cycle; fixes every ").append(l).append(" s").toString();
        Log.i("LocationSource", message);
        LogUploader.log('I', "LocationSource", message);
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            this.requestUpdates(locationManager);
        }
        this.updateState();
    }

    public final LocationFixUi toFix(Location location) {
        long time = location.getTime();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float accuracy = location.getAccuracy();
        // Altitude, speed and bearing become null when the location lacks them, rather than zero.
        Double altitude = location.hasAltitude() ? location.getAltitude() : null;
        Float speed = location.getSpeed();
        if (!location.hasSpeed()) {
            speed = null;
        }
        Float bearing = location.getBearing();
        if (!location.hasBearing()) {
            bearing = null;
        }
        // Source codes: 1 gps, 2 network, 3 anything else.
        String provider = location.getProvider();
        int source = 3;
        if (provider != null) {
            switch (provider) {
                case "gps":
                    source = 1;
                    break;
                case "network":
                    source = 2;
                    break;
            }
        }
        Integer level = MathUtils.batteryLevel(this.context);
        UnsignedByte batteryLevel = null;
        if (level != null) {
            // The battery percentage travels as an unsigned byte; an unknown level leaves it null.
            byte by = (byte) level.intValue();
            batteryLevel = new UnsignedByte(by);
        }
        return new LocationFixUi(time, latitude, longitude, accuracy, altitude, speed, bearing, (byte) source, batteryLevel, null);
    }

    public final void updateState() {
        Handler handler = this.handler;
        handler.removeCallbacks(this.fixTimeoutRunnable);
        boolean enabled = false;
        // enabled needs tracking and at least one provider in use switched on.
        if (this.tracking) {
            LocationManager locationManager = this.locationManager;
            if (locationManager != null) {
                for (Object provider : this.providers) {
                    boolean providerEnabled = false;
                    try {
                        providerEnabled = locationManager.isProviderEnabled((String) provider);
                    } catch (IllegalArgumentException illegalArgumentException) {
                        // Unknown provider counts as disabled.
                    }
                    if (providerEnabled) {
                        enabled = true;
                        break;
                    }
                }
            }
        }
        // A fix counts as fresh while it is younger than twice the interval. At 60 s, a fix aged
        // 100 000 ms is fresh against a limit of 120 000, and the timeout is posted for 20 001 ms,
        // just past the moment it turns stale.
        long limit = this.getInterval() * 2L;
        Location lastLocation = this.lastLocation;
        Long age = lastLocation != null ? Long.valueOf(fixAgeMs(lastLocation)) : null;
        boolean fresh = enabled && age != null && age < limit;
        if (fresh) {
            handler.postDelayed(this.fixTimeoutRunnable, limit - age + 1L);
        }
        // A provider that is on but has no fresh fix makes the next fix get logged.
        if (enabled && !fresh) {
            this.needFixLog = true;
        }
        // Computed before setLinkUp so that stateCallback is told only when either value actually
        // changes.
        boolean changed = !(AppState.linkUp == enabled && AppState.talkAllowed == fresh);
        AppState.setLinkUp(enabled, fresh);
        if (changed) {
            this.stateCallback.get();
        }
    }

    public final void onGnssLost() {
        // Does nothing while not tracking. Unlike onGnssFix, it does not re-arm the retry when
        // clearing the level leaves the interval unchanged.
        if (!this.tracking) {
            return;
        }
        long l = this.getInterval();
        RetryBackoff backoff = this.gnssBackoff;
        long l2 = backoff.applyMinimumDelay(l);
        backoff.level = 0;
        if (backoff.applyMinimumDelay(l) == l2) {
            return;
        }
        String message = "GNSS back to every " + backoff.applyMinimumDelay(this.getInterval()) / 1000L + " s";
        Log.i("LocationSource", message);
        LogUploader.log('I', "LocationSource", message);
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            this.requestUpdates(locationManager);
        }
    }
}
