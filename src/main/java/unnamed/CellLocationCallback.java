/*
 * Reacts to cell-location changes by having the monitor's bearer reporter re-read cell info and
 * then publish its state.
 */
package unnamed;

import android.telephony.CellLocation;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback.CellLocationListener;

public final class CellLocationCallback extends TelephonyCallback implements CellLocationListener {

    public final NetworkBearerMonitor host;

    public CellLocationCallback(NetworkBearerMonitor host) {
        this.host = host;
    }

    @Override
    public void onCellLocationChanged(CellLocation cell) {
        RadioContextMonitor r = host.bearerReporter;
        // Cell info is refreshed before publishing, so the published state carries the new cell
        // rather than the previous one.
        r.refreshCellInfo();
        r.publishState();
    }
}
