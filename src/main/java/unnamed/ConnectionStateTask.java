package unnamed;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

/**
 * A GATT link came up or went down; runs on the main thread. A link that is up discovers its
 * services (GattTask kind 1 goes on from there); a link that went down is closed and handed to the
 * manager, which decides on retries and on the keys-lost notice.
 */
public final class ConnectionStateTask implements Supplier {
    public final DeviceGattCallback callback;
    public final BluetoothGatt gatt;
    public final int status;
    public final int newState;

    public ConnectionStateTask(DeviceGattCallback callback, BluetoothGatt gatt, int status, int newState) {
        this.callback = callback;
        this.gatt = gatt;
        this.status = status;
        this.newState = newState;
    }

    @Override
    public final Object get() {
        AccessoryManager manager = this.callback.manager;
        String address = this.callback.address;
        ClientSession session = manager.gattByAddress.get(address);
        // A link the manager no longer holds is only closed.
        if (session == null || !this.gatt.equals(session.gatt)) {
            this.gatt.close();
            return UnitValue.INSTANCE;
        }
        if (AccessoryManager.debugEnabled) {
            String message = (session.msi ? "MSI" : "AINA") + " link state " + this.newState + ", status " + this.status;
            Log.i("Accessories", message);
            LogUploader.log('I', "Accessories", message);
        }
        // 2 is BluetoothProfile.STATE_CONNECTED, 0 is BluetoothGatt.GATT_SUCCESS.
        if (this.newState == 2 && this.status == 0) {
            session.wanted = false;
            // Fast intervals while the services are read and the notifications enabled;
            // TaskRunner kind 0 asks for balanced ones once the keys are linked.
            this.gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            if (!this.gatt.discoverServices()) {
                Log.w("Accessories", "service discovery refused");
                LogUploader.log('W', "Accessories", "service discovery refused");
                manager.onLinkDown(address, session);
            }
            return UnitValue.INSTANCE;
        }
        // Any other report, including a failed connect that stays "connected", ends the link.
        manager.onLinkDown(address, session);
        return UnitValue.INSTANCE;
    }
}
