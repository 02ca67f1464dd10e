package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * No-data recovery's network watch; kind picks what it follows on the NetworkRecoveryMonitor.
 * 0 follows the Wi-Fi networks: activeTags holds every one that is up. 1 follows the cellular
 * network: mobileNetwork and whether the system has validated it (mobileAvailable). Every change
 * reconciles the recovery.
 */
public final class NetworkWatcher2 extends ConnectivityManager.NetworkCallback {
    public final NetworkRecoveryMonitor monitor;
    public final byte kind;

    public NetworkWatcher2(NetworkRecoveryMonitor monitor, byte kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkRecoveryMonitor monitor = this.monitor;
        switch (this.kind) {
            case 0:
                monitor.activeTags.add(network);
                break;
            default:
                // Validation arrives with the capabilities that follow; until then the network
                // counts as unvalidated.
                if (!network.equals(monitor.mobileNetwork)) {
                    monitor.mobileNetwork = network;
                    monitor.mobileAvailable = false;
                }
                break;
        }
        monitor.reconcile();
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        NetworkRecoveryMonitor monitor = this.monitor;
        // Wi-Fi counts while it is up, whatever its capabilities.
        if (this.kind == 0) return;
        if (!network.equals(monitor.mobileNetwork)) return;
        boolean validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        if (validated != monitor.mobileAvailable) {
            monitor.mobileAvailable = validated;
            monitor.reconcile();
        }
    }

    @Override
    public final void onLost(Network network) {
        NetworkRecoveryMonitor monitor = this.monitor;
        switch (this.kind) {
            case 0:
                if (!monitor.activeTags.remove(network)) return;
                break;
            default:
                // Losses of a network other than the tracked one are ignored.
                if (!network.equals(monitor.mobileNetwork)) return;
                monitor.mobileNetwork = null;
                monitor.mobileAvailable = false;
                break;
        }
        monitor.reconcile();
    }
}
