package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayDeque;

/**
 * GATT requests of one accessory, in order. Android drops a request made while another is still
 * outstanding, so AccessoryManager.drainGattQueue sends them one at a time. Each entry pairs
 * Boolean.TRUE (a read) or Boolean.FALSE (a notification enable) with its characteristic.
 */
public final class DeviceQueue extends ArrayDeque<Pair> {

    public void addEnable(BluetoothGattCharacteristic characteristic) {
        add(new Pair(Boolean.FALSE, characteristic));
    }

    public void addRead(BluetoothGattCharacteristic characteristic) {
        add(new Pair(Boolean.TRUE, characteristic));
    }
}
