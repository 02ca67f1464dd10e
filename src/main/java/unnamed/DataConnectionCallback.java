package unnamed;

import android.telephony.TelephonyCallback;

/** Notifies the monitor on data connection changes. */
public final class DataConnectionCallback extends TelephonyCallback
    implements TelephonyCallback.DataConnectionStateListener {

    public final NetworkBearerMonitor owner;

    public DataConnectionCallback(NetworkBearerMonitor owner) {this.owner = owner;}

    /** Stores the latest data network type; triggers a bearer refresh if it changed. */
    public void onDataConnectionStateChanged(int state, int networkType) {
        NetworkBearerMonitor monitor = owner;
        // The first callback only records the type because there is no previous value to compare.
        Integer netType = monitor.lastDataNetworkType;
        monitor.lastDataNetworkType = networkType;
        // netType is unboxed here, so values are compared, not references.
        if (netType != null && netType != networkType) {
            monitor.updateBearer();
            monitor.host.onNetworkChanged();
        }
    }
}
