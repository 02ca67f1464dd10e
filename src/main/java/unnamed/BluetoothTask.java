/*
 * Packs one of two Bluetooth calls into a Supplier that get() runs later, and get() returns the
 * unit value in both cases. Kind 0 calls a method named by a string on the manager's headset
 * profile for a remote device and records the outcome in a Flag. Any other kind starts a BLE scan.
 * Both constructors fill the same four Object slots in a fixed layout, and get() casts them back
 * by kind.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;

import java.lang.reflect.Method;
import java.util.List;

/** Deferred Bluetooth call: a reflective profile method on a device, or a BLE scan start. */
public final class BluetoothTask implements Supplier {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BluetoothTask(BluetoothLeScanner scanner, List filters, ScanSettings settings, AdvertScanCallback callback) {
        this.kind = 1;
        this.first = scanner;
        this.second = filters;
        this.third = settings;
        this.fourth = callback;
    }

    public BluetoothTask(AccessoryManager manager, String address, Flag flag, String profileConstant) {
        this.kind = 0;
        this.first = manager;
        this.second = address;
        // In this constructor the flag goes into fourth and the method name into third, the
        // reverse of the declaration order; the casts in get() case 0 rely on this layout.
        this.fourth = flag;
        this.third = profileConstant;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    AccessoryManager manager = (AccessoryManager) first;
                    String address = (String) second;
                    Flag flag = (Flag) fourth;
                    String profileConstant = (String) third;
                    BluetoothProfile headset = manager.headsetProfile;
                    // If the headset profile, the adapter or the device is missing, the flag is
                    // left untouched and nothing is called.
                    if (headset != null) {
                        BluetoothAdapter adapter = manager.bluetoothAdapter;
                        if (adapter != null) {
                            BluetoothDevice device = adapter.getRemoteDevice(address);
                            if (device != null) {
                                Object result;
                                try {
                                    // getMethod only finds a public method with that name that
                                    // takes one BluetoothDevice. Lookup and invocation errors are
                                    // caught as a Failure instead of propagating out of get().
                                    Method method = headset.getClass().getMethod(profileConstant, BluetoothDevice.class);
                                    Object value = method.invoke(headset, device);
                                    // A return value that is not a Boolean, such as void or a
                                    // number, is treated as null.
                                    result = (value instanceof Boolean) ? (Boolean) value : null;
                                } catch (Throwable th) {
                                    result = new Failure(th);
                                }
                                // A caught Failure is mapped to null. The flag is then set by
                                // comparing the result with Boolean.TRUE.
                                if (result instanceof Failure) result = null;
                                flag.value = Objects2.areEqual(result, Boolean.TRUE);
                            }
                        }
                    }
                    return unitValue;
                }
            // Every kind other than 0 lands here and uses the scan constructor's slots: scanner,
            // filters, settings, callback.
            default:
                ((BluetoothLeScanner) first).startScan((List) second, (ScanSettings) third, (AdvertScanCallback) fourth);
                return unitValue;
        }
    }
}
