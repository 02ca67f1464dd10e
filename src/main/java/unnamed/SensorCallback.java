package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * The broadcasts RadioContextMonitor listens to while the network watch runs; kind picks the
 * branch. 0 takes the sticky battery broadcast. 1 takes the Wi-Fi and Bluetooth switch states:
 * on and off are stored as true and false, a state in between as null (unknown), and the context
 * is published again.
 */
public final class SensorCallback extends BroadcastReceiver {
    public final RadioContextMonitor monitor;
    public final byte kind;

    public SensorCallback(RadioContextMonitor monitor, byte kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        RadioContextMonitor monitor = this.monitor;
        switch (this.kind) {
            case 0:
                monitor.onBatteryChanged(intent);
                return;
            default: {
                String action = intent.getAction();
                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                    int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                    monitor.statusFlag = state == WifiManager.WIFI_STATE_ENABLED ? Boolean.TRUE
                            : state == WifiManager.WIFI_STATE_DISABLED ? Boolean.FALSE : null;
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    // A null value is queried again by publishState, which honours the
                    // BLUETOOTH_CONNECT grant.
                    monitor.bluetoothEnabled = state == BluetoothAdapter.STATE_ON ? Boolean.TRUE
                            : state == BluetoothAdapter.STATE_OFF ? Boolean.FALSE : null;
                } else {
                    return;
                }
                monitor.publishState();
                return;
            }
        }
    }
}
