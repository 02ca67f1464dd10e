package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Bluetooth broadcasts for AccessoryManager: the headset vendor events (bluetoothStateReceiver)
 * and the headset connection, adapter, bond and battery changes (mediaButtonReceiver). Both run
 * on the main thread, where the manager lives.
 */
public final class AccessoryReceiver extends BroadcastReceiver {
    public final AccessoryManager manager;

    public AccessoryReceiver(AccessoryManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AccessoryManager manager = this.manager;
        // Broadcasts still queued after stop are dropped.
        if (action == null || !manager.enabled) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        switch (action) {
            case "android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT":
                manager.runGuarded("vendor event", () -> manager.onVendorEvent(intent, device));
                return;
            case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                manager.runGuarded("headset state", () -> manager.onHeadsetState(intent, device));
                return;
            case "android.bluetooth.adapter.action.STATE_CHANGED":
                manager.runGuarded("adapter state", () -> manager.onAdapterState(intent));
                return;
            case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                manager.runGuarded("bond state", () -> manager.onBondState(intent, device));
                return;
            case "android.bluetooth.device.action.BATTERY_LEVEL_CHANGED":
                manager.runGuarded("battery level", () -> manager.onBatteryLevel(intent, device));
                return;
            default:
                return;
        }
    }
}
