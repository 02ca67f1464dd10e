/*
 * Receives Bluetooth GATT callbacks for one accessory address and hands each one to the
 * AccessoryManager as a task run through runOnMainThread, instead of acting on the thread the
 * callback arrives on. handleRead handles the read result. It first checks that the gatt still
 * belongs to the current session for this address. It then clears the pending-read flag and
 * forwards a successful value. Finally, it asks the manager to send the next queued GATT
 * operation.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class DeviceGattCallback extends BluetoothGattCallback {
    public final AccessoryManager manager;
    public final String address;

    public DeviceGattCallback(AccessoryManager manager, String address) {
        this.manager = manager;
        this.address = address;
    }

    public void handleRead(BluetoothGatt gatt, UUID id, byte[] value, int result) {
        AccessoryManager owner = this.manager;
        HashMap<String, ClientSession> lookup = owner.gattByAddress;
        ClientSession target = lookup.get(this.address);
        // Callbacks from a gatt that no longer matches this address's session are dropped without
        // clearing readPending or draining the queue.
        if (target == null) return;
        if (!gatt.equals(target.gatt)) return;
        target.readPending = false;

        // Status 0 is the GATT success code; any other status is only logged, and the queue is
        // still drained afterwards.
        if (result == 0) {
            owner.onCharacteristicChanged(this.address, id, value);
        } else {
            String msg = "accessory read failed, status " + result;
            Log.w("Accessories", msg);
            LogUploader.log('W', "Accessories", msg);
        }

        // Draining can throw SecurityException when the Bluetooth connect permission is missing at
        // call time, so the call is guarded and a refusal is only logged.
        if (owner.hasConnectPermission()) {
            try {
                List<String> idx = AccessoryManager.excludedNames;
                owner.drainGattQueue(target);
            } catch (SecurityException e) {
                String msg = "gatt read refused: " + e.getClass().getSimpleName();
                Log.w("Accessories", msg);
                LogUploader.log('W', "Accessories", msg);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        UUID id = characteristic.getUuid();
        this.manager.runOnMainThread(new RecordTask(this.manager, this, id, value, (byte) 1));
    }

    /**
     * This older form has no value argument, so the bytes are copied here; the queued task then
     * sees the value as it was at callback time, even if the characteristic's value changes before
     * the task runs.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        UUID id = characteristic.getUuid();
        byte[] raw = characteristic.getValue();
        byte[] copy = raw != null ? Arrays.copyOf(raw, raw.length) : null;
        AccessoryManager manager = this.manager;
        manager.runOnMainThread(new RecordTask(manager, this, id, copy, (byte) 0));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        UUID id = characteristic.getUuid();
        byte[] raw = characteristic.getValue();
        byte[] copy = raw != null ? Arrays.copyOf(raw, raw.length) : null;
        MsiDiscoveryTask task = new MsiDiscoveryTask(this, gatt, id, copy, status, (byte) 1);
        this.manager.runOnMainThread(task);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int result) {
        UUID id = characteristic.getUuid();
        MsiDiscoveryTask task = new MsiDiscoveryTask(this, gatt, id, value, result, (byte) 0);
        this.manager.runOnMainThread(task);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        ConnectionStateTask task = new ConnectionStateTask(this, gatt, status, newState);
        this.manager.runOnMainThread(task);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        GattTask task = new GattTask(this, gatt, status, (byte) 0);
        this.manager.runOnMainThread(task);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        GattTask task = new GattTask(this, gatt, status, (byte) 1);
        this.manager.runOnMainThread(task);
    }
}
