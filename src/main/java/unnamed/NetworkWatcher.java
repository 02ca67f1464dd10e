/*
 * Registers TelephonyCallback instances that report to a NetworkBearerMonitor. start registers
 * three callbacks on the main executor, plus the CellLocationCallback when fine location is
 * granted. stop unregisters whatever start recorded. Only callbacks whose registration succeeded
 * are recorded, so stop never unregisters a refused one.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class NetworkWatcher implements Lifecycle {

    public final NetworkBearerMonitor service;
    public final TelephonyManager telephony;
    public final List callbacks;
    public final CellLocationCallback filter;
    /**
     * Callbacks registered since the last stop.
     */
    public final ArrayList registered;

    public NetworkWatcher(NetworkBearerMonitor networkBearerMonitor, TelephonyManager telephonyManager) {
        this.service = networkBearerMonitor;
        this.telephony = telephonyManager;
        // Built once, so each start and stop pair reuses the same callback instances.
        this.callbacks = ArrayUtils.asList(new TelephonyCallback[]{new SignalStrengthCallback(this.service), new ServiceStateCallback(this.service), new DataConnectionCallback(this.service)});
        this.filter = new CellLocationCallback(this.service);
        this.registered = new ArrayList();
    }

    @Override
    public final void stop() {
        ArrayList registered = this.registered;
        int n = registered.size();
        for (int i = 0; i < n; ++i) {
            TelephonyCallback telephonyCallback = InstallerCompat.asCallback(registered.get(i));
            this.telephony.unregisterTelephonyCallback(telephonyCallback);
        }
        // Emptying the list lets the next start begin from nothing.
        registered.clear();
    }

    @Override
    public final void start() {
        Context context = this.service.context;
        // 0 is PERMISSION_GRANTED.
        boolean hasFineLocation = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
        // The cell location callback is only registered with fine location access.
        List list = hasFineLocation ? ListUtils.plus(this.callbacks, this.filter) : this.callbacks;
        for (Object item : list) {
            TelephonyCallback telephonyCallback = InstallerCompat.asCallback(item);
            try {
                // The main executor delivers the callbacks on the main thread.
                this.telephony.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                this.registered.add(telephonyCallback);
            } catch (SecurityException securityException) {
                String message = "radio callback refused: ".concat(securityException.getClass().getSimpleName());
                Log.w("NetworkWatch", message);
                LogUploader.log('W', "NetworkWatch", message);
            }
        }
    }
}
