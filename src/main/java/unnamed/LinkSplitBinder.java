/*
 * Picks the Android Network for each socket descriptor passed to bindSocket_l0L9mO4.
 * updateLinkSplit requests or releases a cellular network and builds a Wi-Fi/cellular NetworkState
 * from fields the network callbacks fill in. It then publishes that pair in the volatile
 * boundNetworks, records a link_split event and may notify the listener. bindSocket_l0L9mO4 reads
 * the published pair once per call and binds the descriptor to one member. A learned
 * CapabilityState is loaded from the "radio" preferences only if it was stored under the current
 * build fingerprint, and setCapability writes it back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.util.Iterator;

import uniffi.minotia_client_sdk.SocketBindException;
import uniffi.minotia_client_sdk.SocketBinder;

/** Binds sockets to the Wi-Fi or cellular {@link Network} chosen for link splitting, falling back to the
 *  active network's handle when no split is in place. */
public final class LinkSplitBinder implements SocketBinder {
    public final Context context;
    public final ConnectivityManager connectivity;
    public final Handler handler;
    public final RadioActions2 config;
    public final ChangeListener listener;
    public final NetworkWatcher4 defaultCallback;
    public final TelephonyManager telephony;
    /**
     * Non-null only while a cellular request is registered; it both blocks a second request and is
     * the handle later passed to unregisterNetworkCallback.
     */
    public NetworkWatcher4 cellularCallback;
    public Network wifiNetwork;
    public boolean cellularRequested;
    public Network cellularNetwork;
    public boolean wifiAvailable;
    /**
     * Posted 10 s after a cellular request while the capability is still UNKNOWN, and removed when
     * the request is released.
     */
    public final IdleTimeout timeoutTask;
    public boolean supported;
    public boolean enabled;
    public boolean pending;
    public long lastChangeMillis;
    public CapabilityState linkCapability;
    /**
     * Volatile, so a bindSocket_l0L9mO4 call on another thread sees the latest pair;
     * updateLinkSplit replaces the object instead of changing its fields.
     */
    public volatile NetworkState boundNetworks;

    public LinkSplitBinder(Context context, RadioActions2 config, ChangeListener onChange) {
        CapabilityState capability = CapabilityState.UNKNOWN;
        this.config = config;
        listener = onChange;
        context = context.getApplicationContext();
        this.context = context;
        // The cellular request's callbacks and the timeout task run on the main thread through
        // this handler.
        handler = new Handler(Looper.getMainLooper());
        // getSystemService may return null; connectivity is checked before each use below.
        connectivity = context.getSystemService(ConnectivityManager.class);
        telephony = context.getSystemService(TelephonyManager.class);
        RadioPrefs prefs = RadioPrefs.INSTANCE;
        supported = RadioPrefs.isLinkSplit(context);
        // The learned capability is only reused on the same build fingerprint.
        String fingerprint = Build.FINGERPRINT;
        // A null fingerprint is compared as "", the same value setCapability stores.
        if (fingerprint == null) fingerprint = "";
        SharedPreferences preferences = context.getSharedPreferences("radio", 0);
        preferences.getClass();
        if (Objects2.areEqual(preferences.getString("link_split_build", null), fingerprint)) {
            // Matches the stored name against the enum constants; a missing or unknown name leaves
            // UNKNOWN, while a stored "UNABLE" yields UNABLE.
            Iterator iterator = CapabilityState.entries.iterator();
            CapabilityState found = null;
            while (iterator.hasNext()) {
                CapabilityState capabilityState = (CapabilityState) iterator.next();
                if (Objects2.areEqual(capabilityState.name(), preferences.getString("link_split_capability", null))) {
                    found = capabilityState;
                    break;
                }
            }
            if (found != null) {
                capability = found;
            }
        }
        linkCapability = capability;
        // No split at first, so bindSocket_l0L9mO4 falls back to the active network until
        // updateLinkSplit publishes a pair.
        boundNetworks = new NetworkState(null, null);
        timeoutTask = new IdleTimeout(this, (byte)5);
        defaultCallback = new NetworkWatcher4(this, (byte)0);
    }

    /**
     * Updates the {@link #linkCapability} and persists it per-build
     */
    public final void setCapability(CapabilityState capability) {
        if (capability == linkCapability) return;
        linkCapability = capability;
        RadioPrefs prefs = RadioPrefs.INSTANCE;
        Context context = this.context;
        String fingerprint = Build.FINGERPRINT;
        if (context == null) context.getClass();
        if (fingerprint == null) fingerprint = "";
        // Stored together with the fingerprint, so a later build ignores it and starts from
        // UNKNOWN.
        RadioPrefs.setLinkSplitState(context, fingerprint, capability);
    }

    /** Requests or releases the cellular network as needed, recomputes the Wi-Fi/cellular pair and publishes it.
     *  [changed] decides whether the listener is told when the pair changed. */
    public final void updateLinkSplit(String reason, boolean changed) {
        boolean enabled;
        CapabilityState capability;
        boolean wifiAvailable;
        Network wifi;
        NetworkState desired;
        boolean supported;
        boolean hadSplit;
        Network cellular;

        enabled = this.enabled;
        // When disabled it returns at once, leaving the cellular request, the pair and the
        // listener as they are.
        if (enabled) {
            supported = this.supported;
            wifiAvailable = this.wifiAvailable;
            capability = this.linkCapability;
            capability.getClass();
            // Cellular is wanted only with Wi-Fi available, the feature supported and the
            // capability not UNABLE; otherwise any existing request is released.
            if (enabled && wifiAvailable && supported && capability != CapabilityState.UNABLE) {
                // cellularCallback is set only after requestNetwork succeeds, so a refused request
                // is tried again on the next update.
                if (connectivity != null && cellularCallback == null) {
                    NetworkWatcher4 callback = new NetworkWatcher4(this, (byte)1);
                    // Ask for a cellular network with internet access.
                    NetworkRequest req = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
                    boolean requested = false;
                    try {
                        connectivity.requestNetwork(req, callback, handler);
                        cellularCallback = callback;
                        requested = true;
                    } catch (RuntimeException e) {
                        String msg = "cellular request refused: " + e.getClass().getSimpleName();
                        Log.w("LinkSplit", msg);
                        LogUploader.INSTANCE.log('W', "LinkSplit", msg);
                    }
                    // Armed only while the capability is unknown; removing first keeps at most one
                    // pending run.
                    if (requested && linkCapability == CapabilityState.UNKNOWN) {
                        handler.removeCallbacks(timeoutTask);
                        handler.postDelayed(timeoutTask, 10000L);
                    }
                }
            } else {
                NetworkWatcher4 callback = cellularCallback;
                if (callback != null) {
                    // Cleared before unregistering, so the pair computed below already lacks
                    // cellular.
                    cellularCallback = null;
                    cellularNetwork = null;
                    handler.removeCallbacks(timeoutTask);
                    try {
                        if (connectivity != null) {
                            connectivity.unregisterNetworkCallback(callback);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }

            wifi = wifiNetwork;
            wifiAvailable = this.wifiAvailable;
            cellular = cellularNetwork;
            supported = this.supported;
            capability = this.linkCapability;
            capability.getClass();
            // A split needs two distinct networks: Wi-Fi A and cellular B give (A, B), while a
            // null cellular or one equal to A gives (null, null).
            if (supported && capability != CapabilityState.UNABLE && wifiAvailable && wifi != null && cellular != null && !cellular.equals(wifi)) {
                desired = new NetworkState(wifi, cellular);
            } else {
                desired = new NetworkState(null, null);
            }
            if (desired.equals(boundNetworks)) {
                return;
            }
            NetworkState previous = boundNetworks;
            // Taken from the old pair before it is replaced, so leaving a split is still recorded.
            hadSplit = previous.wifi != null && previous.cellular != null;
            boundNetworks = desired;
        } else {
            return;
        }

        // Only (A, B) or (null, null) is ever stored, so each change that gets here is recorded,
        // labelled by whether the new pair is a split.
        if (desired.wifi != null && desired.cellular != null || hadSplit) {
            RadioPrefs prefs = RadioPrefs.INSTANCE;
            Context context = this.context;
            context.getClass();
            long tenant = RadioPrefs.getTenant(context);

            context = this.context;
            context.getClass();
            long ue = RadioPrefs.getLabDeviceId(context);
            boolean split = desired.wifi != null && desired.cellular != null;
            String home0 = split ? "wifi" : "default";
            String home1 = split ? "cellular" : "default";
            ArrayUtils2.record(ArrayUtils2.event("link_split", new Pair[] {
                                new Pair("home0", home0),
                                new Pair("home1", home1),
                                new Pair("reason", reason),
                                new Pair("tenant", new UnsignedLong(tenant)),
                                new Pair("ue", new UnsignedLong(ue))}));
        }
        // With false, the pair is still published but the listener is not called.
        if (changed) {
            listener.onChanged();
        }
    }

    @Override
    public final long bindSocket_l0L9mO4(byte type, int fd) throws SocketBindException.Failed {
        // Read once, so both lookups below use the same pair even if updateLinkSplit publishes a
        // new one meanwhile.
        NetworkState networks = boundNetworks;
        // Type 0 selects Wi-Fi and 1 selects cellular; any other value becomes -1 and selects
        // nothing.
        switch (type) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            default:
                type = -1;
                break;
        }
        Network network;
        switch (type) {
            case 0:
                network = (Network) networks.wifi;
                break;
            case 1:
                network = (Network) networks.cellular;
                break;
            default:
                networks.getClass();
                network = null;
                break;
        }
        // With no chosen network, such as type 1 while no split is published, the socket is left
        // unbound.
        if (network != null) {
            try {
                // fromFd duplicates the descriptor, so closing pfd closes only the duplicate; the
                // bind acts on the shared socket and the caller's fd stays open.
                ParcelFileDescriptor pfd = ParcelFileDescriptor.fromFd(fd);
                Throwable throwable = null;
                try {
                    network.bindSocket(pfd.getFileDescriptor());
                } catch (Throwable t) {
                    throwable = t;
                    throw t;
                } finally {
                    MathUtils.closeFinally(pfd, throwable);
                }
            } catch (IOException e) {
                // Only the exception's simple class name, such as "SocketException", reaches the
                // caller.
                throw new SocketBindException.Failed(e.getClass().getSimpleName());
            } catch (RuntimeException e) {
                throw new SocketBindException.Failed(e.getClass().getSimpleName());
            }
        }

        // Report the chosen network's handle, or the active network's when none was chosen.
        Network active = connectivity != null ? connectivity.getActiveNetwork() : null;
        switch (type) {
            case 0:
                network = (Network) networks.wifi;
                break;
            case 1:
                network = (Network) networks.cellular;
                break;
            default:
                network = null;
        }

        // For type 1 with pair (A, B) this is B's handle; for type 0 with no split it is the
        // active network's handle, or 0 if there is none.
        Network result = network != null ? network : active;
        if (result != null) {
            return result.getNetworkHandle();
        }
        return 0;
    }
}
