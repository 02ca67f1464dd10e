/*
 * Runs one of three Bluetooth routines against a shared AccessoryManager, chosen by the type byte
 * given at construction. Type 0 checks whether the adapter came back after a restart, and either
 * reports recovery or asks for the adapter to be switched on. Type 1 is startup: it registers
 * broadcast receivers, reloads saved address sets from preferences, requests the headset profile
 * proxy and scans bonded devices when the adapter is on. It also recovers from an interrupted
 * restart. Any other type tears down the headset proxy and the GATT clients. Every branch reads
 * and writes the manager's fields and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.minotia.RadioService;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BluetoothRestartTask2 implements Supplier {
    public final AccessoryManager service;
    /**
     * Picks the branch in get(): 0 is the restart check, 1 is startup, and any other value is
     * teardown.
     */
    public final byte type;

    public BluetoothRestartTask2(AccessoryManager accessoryManager, byte b) {
        this.type = b;
        this.service = accessoryManager;
    }

    @Override
    public final Object get() {
        int i = this.type;
        UnitValue actions = UnitValue.INSTANCE;
        AccessoryManager manager = this.service;
        switch (i) {
            case 0:
                BluetoothAdapter bluetoothAdapter3 = manager.bluetoothAdapter;
                // A null adapter means there is no Bluetooth on the device, so this branch does
                // nothing.
                if (bluetoothAdapter3 != null) {
                    if (bluetoothAdapter3.isEnabled()) {
                        manager.onBluetoothRestored();
                    } else {
                        Log.w("Accessories", "Bluetooth not back on after restart; turning it on");
                        LogUploader logUploader = LogUploader.INSTANCE;
                        LogUploader.log('W', "Accessories", "Bluetooth not back on after restart; turning it on");
                        // The result of enable() is not checked, and onBluetoothRestored is not
                        // called on this path.
                        bluetoothAdapter3.enable();
                    }
                }
                return actions;
            case 1:
                RadioService radioService = manager.radioService;
                BluetoothAdapter bluetoothAdapter = manager.bluetoothAdapter;
                AccessoryReceiver stateReceiver = manager.bluetoothStateReceiver;
                // This filter accepts vendor headset events only when every category they carry is
                // one of these four company ids.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT");
                intentFilter.addCategory("android.bluetooth.headset.intent.category.companyid.85");
                intentFilter.addCategory("android.bluetooth.headset.intent.category.companyid.8");
                intentFilter.addCategory("android.bluetooth.headset.intent.category.companyid.0");
                intentFilter.addCategory("android.bluetooth.headset.intent.category.companyid.65535");
                Objects2.registerReceiver(radioService, stateReceiver, intentFilter, true);
                // A filter with no categories matches only intents that carry none, so this covers
                // vendor events sent without a company-id category.
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT");
                Objects2.registerReceiver(radioService, stateReceiver, intentFilter2, true);
                AccessoryReceiver buttonReceiver = manager.mediaButtonReceiver;
                IntentFilter intentFilter3 = new IntentFilter();
                intentFilter3.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                intentFilter3.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                intentFilter3.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                intentFilter3.addAction("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED");
                Objects2.registerReceiver(radioService, buttonReceiver, intentFilter3, true);
                // Set only after all three registrations have been made.
                manager.receiversRegistered = true;
                AbstractCollection buttonAddresses = manager.ainaButtonAddresses;
                // Each stored set falls back to EmptySet when the key is absent, so addAll never
                // receives null; the elements are copied into the manager's own collections.
                Set<String> savedButtons = manager.getPrefs().getStringSet("aina_buttons", null);
                Set empty = EmptySet.INSTANCE;
                if (savedButtons == null) {
                    savedButtons = empty;
                }
                buttonAddresses.addAll(savedButtons);
                AbstractCollection notAinaAddresses = manager.notAinaAddresses;
                Set<String> savedNotAina = manager.getPrefs().getStringSet("not_aina", null);
                if (savedNotAina == null) {
                    savedNotAina = empty;
                }
                notAinaAddresses.addAll(savedNotAina);
                AbstractCollection ainaAddresses = manager.ainaAddresses;
                Set<String> savedEventDevices = manager.getPrefs().getStringSet("xevent_devices", null);
                if (savedEventDevices == null) {
                    savedEventDevices = empty;
                }
                ainaAddresses.addAll(savedEventDevices);
                // Every startup hands the new listener a number one higher than any earlier one,
                // e.g. 3 becomes 4.
                int epoch = manager.connectionEpoch + 1;
                manager.connectionEpoch = epoch;
                // Profile 1 is the headset profile, which the teardown branch closes with the same
                // constant.
                bluetoothAdapter.getProfileProxy(radioService, new HeadsetProfileListener(manager, epoch), 1);
                boolean isEnabled = bluetoothAdapter.isEnabled();
                // Records whether the adapter is on at this moment; bonded devices are scanned
                // only in that case.
                manager.scanReady = isEnabled;
                if (isEnabled) {
                    manager.scanBondedDevices();
                }
                SharedPreferences prefs = manager.getPrefs();
                // A stored value of 0 means no restart was recorded.
                long restartedAt = prefs.getLong("bt_restart_at", 0);
                if (restartedAt != 0) {
                    // The key is removed before the check, so each recorded timestamp triggers at
                    // most one recovery attempt.
                    manager.getPrefs().edit().remove("bt_restart_at").apply();
                    // For a restart at 1,000,000 and a current time of 1,300,000, age is 300,000
                    // ms and qualifies; a negative age (the clock moved back) does not.
                    long age = System.currentTimeMillis() - restartedAt;
                    // Only recover from a restart that was interrupted within the last ten minutes
                    if (!bluetoothAdapter.isEnabled() && 0 <= age && age < 600001) {
                        Log.w("Accessories", "Bluetooth left off by an interrupted restart; turning it on");
                        LogUploader logUploader2 = LogUploader.INSTANCE;
                        LogUploader.log('W', "Accessories", "Bluetooth left off by an interrupted restart; turning it on");
                        List excludedNames = AccessoryManager.excludedNames;
                        // The switch-on is scheduled through the manager's handler instead of
                        // calling enable() directly.
                        MathUtils.scheduleEnable(bluetoothAdapter, manager.handler, 30);
                    }
                }
                return actions;
            default:
                // Teardown: the headset proxy is closed only if both the proxy and the adapter
                // exist.
                BluetoothProfile bluetoothProfile = manager.headsetProfile;
                if (bluetoothProfile != null) {
                    BluetoothAdapter bluetoothAdapter2 = manager.bluetoothAdapter;
                    if (bluetoothAdapter2 != null) {
                        bluetoothAdapter2.closeProfileProxy(1, bluetoothProfile);
                    }
                }
                // Closes the GATT client of every stored session; the map itself is left as it is.
                Iterator links = manager.gattByAddress.values().iterator();
                while (links.hasNext()) {
                    BluetoothGatt bluetoothGatt = ((ClientSession) links.next()).gatt;
                    bluetoothGatt.close();
                }
                return actions;
        }
    }
}
