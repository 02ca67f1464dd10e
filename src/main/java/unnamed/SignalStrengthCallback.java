/*
 * As a TelephonyCallback with the signal strength listener interface, it passes each update
 * unchanged to the NetworkBearerMonitor given at construction and keeps no state of its own.
 */
package unnamed;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

// Forwards signal strength changes to the monitor.
public final class SignalStrengthCallback extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener {
    public final NetworkBearerMonitor listener;

    public SignalStrengthCallback(NetworkBearerMonitor listener) {
        this.listener = listener;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        this.listener.onSignalStrengthChanged(signalStrength);
    }
}
