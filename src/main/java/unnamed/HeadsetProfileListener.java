/*
 * Receives headset profile proxies for one connection generation of an AccessoryManager. Each
 * proxy is either closed or installed as the manager's headsetProfile and then handed to a guarded
 * RadioTask. The generation is compared with the manager's connectionEpoch, so listeners from
 * earlier connections neither install proxies nor clear the current one on disconnect.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

/**
 * Bluetooth headset profile listener for one connection generation.
 *
 * A proxy delivered after the session was stopped, or for an older generation, is closed here instead of adopted.
 */
public final class HeadsetProfileListener implements BluetoothProfile.ServiceListener {

    public final AccessoryManager owner;
    public final int generation;

    public HeadsetProfileListener(AccessoryManager owner, int generation) {
        this.owner = owner;
        this.generation = generation;
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        AccessoryManager mgr = this.owner;
        BluetoothAdapter adapter = mgr.bluetoothAdapter;
        // Example: a listener made for generation 2, running after connectionEpoch became 3,
        // closes its proxy here. Closing needs connect permission and an adapter; without them
        // nothing is done with the proxy.
        if (!mgr.enabled || generation != mgr.connectionEpoch) {
            if (mgr.hasConnectPermission() && adapter != null) {
                try {
                    adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                } catch (SecurityException e) {
                    String msg = "headset proxy close refused: " + e.getClass().getSimpleName();
                    Log.w("Accessories", msg);
                    LogUploader.log('W', "Accessories", msg);
                }
            }
            return;
        }
        // A replaced proxy is not leaked - only the newest is kept
        BluetoothProfile prior = mgr.headsetProfile;
        if (prior != null && prior != proxy && mgr.hasConnectPermission() && adapter != null) {
            try {
                adapter.closeProfileProxy(BluetoothProfile.HEADSET, prior);
            } catch (SecurityException e) {
                String msg = "headset proxy close refused: " + e.getClass().getSimpleName();
                Log.w("Accessories", msg);
                LogUploader.log('W', "Accessories", msg);
            }
        }
        mgr.headsetProfile = proxy;
        AccessoryManager mgr2 = this.owner;
        // The proxy is stored before the task is handed to runGuarded, so headsetProfile already
        // holds it when the task starts.
        mgr2.runGuarded("headset proxy", new RadioTask(proxy, mgr2, (byte) 2));
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        AccessoryManager mgr = this.owner;
        // Only the current generation clears headsetProfile and signals onHfpDisconnected.
        if (generation != mgr.connectionEpoch) return;
        mgr.headsetProfile = null;
        mgr.onHfpDisconnected();
    }
}
