package unnamed;

import android.net.ConnectivityManager;

/**
 * The cellular request no-data recovery holds during a round (NetworkRecoveryMonitor step 1).
 * Holding the request keeps the system bringing cellular data up; the callbacks themselves are
 * not needed, since the recovery's own cellular watch sees the network arrive.
 */
public final class NetworkWatcher3 extends ConnectivityManager.NetworkCallback {
}
