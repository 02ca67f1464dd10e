/*
 * One ConnectivityManager callback class serves three roles, chosen by kind. Kind 0 records a
 * network in a LinkSplitBinder's wifiNetwork, together with whether it has Wi-Fi transport. Kind 1
 * tracks the binder's cellular network, and kind 2 feeds a NetworkBearerMonitor. Each callback
 * updates the owner's fields first and then calls its recompute method (updateLinkSplit with a
 * reason string, or updateBearer), so that method sees the new state. The monitor role also
 * removes and re-posts a 500 ms timeoutMonitor on network or transport switches, so a burst of
 * switches leaves one pending run.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.SystemClock;

public final class NetworkWatcher4 extends ConnectivityManager.NetworkCallback {
    public final byte kind;
    public final Object target;

    public NetworkWatcher4(Object owner, byte kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LinkSplitBinder binder = (LinkSplitBinder) target;
                binder.wifiNetwork = network;
                ConnectivityManager cm = binder.connectivity;
                if (cm != null) {
                    NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                    if (nc != null) {
                        // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI. lastChangeMillis is
                        // stamped only on a false-to-true transition, so repeated callbacks keep
                        // the first time.
                        boolean capable = nc.hasTransport(1);
                        if (capable && !binder.wifiAvailable) {
                            binder.lastChangeMillis = SystemClock.elapsedRealtime();
                        }
                        binder.wifiAvailable = capable;
                    }
                }
                binder.updateLinkSplit("default_changed", false);
                return;
            }
            case 1: {
                LinkSplitBinder binder = (LinkSplitBinder) target;
                // A callback that is no longer the binder's cellularCallback is ignored, so a
                // replaced request cannot overwrite the current cellular state.
                if (binder.cellularCallback == this) {
                    binder.cellularNetwork = network;
                    // The pending timeoutTask is removed so it does not run once the network is
                    // available.
                    binder.handler.removeCallbacks(binder.timeoutTask);
                    binder.setCapability(CapabilityState.CAPABLE);
                    binder.updateLinkSplit("both_up", true);
                    return;
                }
                return;
            }
            default: {
                NetworkBearerMonitor monitor = (NetworkBearerMonitor) target;
                // A debounce is needed after a prior loss (flag set) or when a different network
                // replaces a known one; the first network seen with no prior loss triggers none.
                boolean debouncePending = !monitor.flag ?
                        (monitor.activeNetwork != null && !network.equals(monitor.activeNetwork)) : true;
                monitor.activeNetwork = network;
                // Clearing lastTransport makes the next capabilities callback treat its transport
                // as new without restarting the timer, because previous is null there.
                monitor.lastTransport = null;
                monitor.flag = false;
                monitor.onNetworkAvailabilityChanged(true);
                if (debouncePending) {
                    Handler handler = monitor.mainHandler;
                    Runnable runnable = monitor.timeoutMonitor;
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500L);
                }
                monitor.updateBearer();
                return;
            }
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LinkSplitBinder binder = (LinkSplitBinder) target;
                if (network.equals(binder.wifiNetwork)) {
                    boolean capable = capabilities.hasTransport(1);
                    if (capable && !binder.wifiAvailable) {
                        binder.lastChangeMillis = SystemClock.elapsedRealtime();
                    }
                    binder.wifiAvailable = capable;
                    binder.updateLinkSplit("default_changed", false);
                    return;
                }
                return;
            }
            case 2: {
                NetworkBearerMonitor monitor = (NetworkBearerMonitor) target;
                if (network.equals(monitor.activeNetwork)) {
                    RadioContextMonitor bearerReporter = monitor.bearerReporter;
                    bearerReporter.getClass();
                    if (capabilities.hasTransport(1)) {
                        int dbm = capabilities.getSignalStrength();
                        // Signal strength is kept only within -127..0 dBm: -65 is stored, while 5
                        // or -200 sets rssi to null.
                        bearerReporter.rssi = -127 <= dbm && dbm < 1 ? Integer.valueOf(dbm) : null;
                        bearerReporter.publishState();
                    }
                    String previous = monitor.lastTransport;
                    monitor.lastTransport = NetworkBearerMonitor.transportName(capabilities);
                    if (Objects2.areEqual(previous, monitor.lastTransport)) {
                        // With the same transport, the bearer is recomputed only when
                        // NET_CAPABILITY_INTERNET (12) differs from lastHasCapability; a null
                        // lastHasCapability never compares equal, so it recomputes.
                        if (!Boolean.valueOf(capabilities.hasCapability(12)).equals(monitor.lastHasCapability)) {
                            monitor.updateBearer();
                            return;
                        }
                        return;
                    }
                    // A switch away from a known transport restarts the 500 ms timer; the first
                    // transport after onAvailable does not.
                    if (previous != null) {
                        Handler handler = monitor.mainHandler;
                        Runnable runnable = monitor.timeoutMonitor;
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 500L);
                    }
                    monitor.updateBearer();
                    return;
                }
                return;
            }
            default:
                // Kind 1 gets no capability handling of its own.
                super.onCapabilitiesChanged(network, capabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LinkSplitBinder binder = (LinkSplitBinder) target;
                if (network.equals(binder.wifiNetwork)) {
                    binder.wifiNetwork = null;
                    binder.wifiAvailable = false;
                    binder.updateLinkSplit("default_lost", false);
                    return;
                }
                return;
            }
            case 1: {
                LinkSplitBinder binder = (LinkSplitBinder) target;
                // Both checks are needed: the callback must be current, and the lost network must
                // be the one it reported.
                if (binder.cellularCallback == this && network.equals(binder.cellularNetwork)) {
                    binder.cellularNetwork = null;
                    binder.updateLinkSplit("cellular_lost", true);
                    return;
                }
                return;
            }
            default: {
                NetworkBearerMonitor monitor = (NetworkBearerMonitor) target;
                if (network.equals(monitor.activeNetwork)) {
                    monitor.activeNetwork = null;
                    monitor.lastTransport = null;
                    // flag records the loss, so the next onAvailable restarts the debounce timer.
                    monitor.flag = true;
                    monitor.onNetworkAvailabilityChanged(false);
                    monitor.updateBearer();
                    return;
                }
                return;
            }
        }
    }
}
