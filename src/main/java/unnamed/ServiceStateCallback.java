/*
 * Receives service state changes through TelephonyCallback and passes the new state code to its
 * NetworkBearerMonitor's onDataStateChanged.
 */
package unnamed;

import android.telephony.ServiceState;
import android.telephony.TelephonyCallback;

public final class ServiceStateCallback extends TelephonyCallback implements TelephonyCallback.ServiceStateListener {
    public final NetworkBearerMonitor owner;

    public ServiceStateCallback(NetworkBearerMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceStateChanged(ServiceState state) {
        owner.onDataStateChanged(state.getState());
    }
}
