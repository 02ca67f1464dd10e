/*
 * Supplier that runs one of two follow-ups to a GATT callback, chosen by kind. Both look up the
 * session for the callback's address in the manager. Kind 0 finishes a notification-enable
 * request; any other kind hands the result of service discovery to an MsiDiscoveryTask under
 * runGuarded. get always returns UnitValue.INSTANCE.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import java.util.List;

public final class GattTask implements Supplier {
    public final byte kind;
    public final DeviceGattCallback accessor;
    public final BluetoothGatt gatt;
    public final int status;

    public GattTask(DeviceGattCallback accessor, BluetoothGatt gatt, int status, byte kind) {
        this.kind = kind;
        this.accessor = accessor;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                DeviceGattCallback accessor = this.accessor;
                AccessoryManager accessoryManager = accessor.manager;
                ClientSession accessory = (ClientSession) accessoryManager.gattByAddress.get(accessor.address);
                // The gatt must match the session's current one, so callbacks from a replaced
                // connection are ignored.
                if (accessory != null && gatt.equals(accessory.gatt)) {
                    accessory.enableRequested = false;
                    int status = this.status;
                    // A non-zero status is logged, but the queue is still drained afterwards.
                    if (status != 0) {
                        String message = "accessory notification enable failed, status " + status;
                        Log.w("Accessories", message);
                        LogUploader logUploader = LogUploader.INSTANCE;
                        LogUploader.log('W', "Accessories", message);
                    }
                    // Without the connect permission the queue is left as it is.
                    if (accessoryManager.hasConnectPermission()) {
                        try {
                            List excludedNames = AccessoryManager.excludedNames;
                            accessoryManager.drainGattQueue(accessory);
                        } catch (SecurityException e) {
                            String message2 = "gatt descriptor refused: " + e.getClass().getSimpleName();
                            Log.w("Accessories", message2);
                            LogUploader logUploader2 = LogUploader.INSTANCE;
                            LogUploader.log('W', "Accessories", message2);
                        }
                    }
                }
                break;
            }
            default: {
                DeviceGattCallback accessor2 = accessor;
                AccessoryManager accessoryManager2 = accessor2.manager;
                ClientSession accessory2 = (ClientSession) accessoryManager2.gattByAddress.get(accessor2.address);
                // No matching session means the discovery result is dropped. Unlike kind 0, this
                // branch does not compare the gatt.
                if (accessory2 != null) {
                    DeviceGattCallback callbackDevice2 = accessor2;
                    accessoryManager2.runGuarded("gatt services", new MsiDiscoveryTask(status, accessory2, accessoryManager2, callbackDevice2, gatt));
                    break;
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
