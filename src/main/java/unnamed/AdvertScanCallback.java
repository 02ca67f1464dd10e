/*
 * Receives Bluetooth LE scan results for one target address and passes each one to its
 * AccessoryManager as an AccessoryTask run through runGuarded. This happens only while the manager
 * still hunts that target with this very callback. Scan failures are posted to the manager's
 * handler along with the error code.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

public final class AdvertScanCallback extends ScanCallback {
    public final AccessoryManager manager;
    public final String targetName;

    public AdvertScanCallback(AccessoryManager manager, String targetName) {
        this.manager = manager;
        this.targetName = targetName;
    }

    @Override
    public final void onScanResult(int type, ScanResult result) {
        // A null result throws NullPointerException here.
        result.getClass();
        AccessoryManager manager = this.manager;
        String target = targetName;
        // Ignore results for another target or from a superseded scan.
        if (!Objects2.areEqual(manager.huntAddress, target) || manager.huntScan != this) {
            return;
        }
        manager.runGuarded("msi hunt advert", new AccessoryTask(manager, target, result));
    }

    @Override
    public final void onScanFailed(int errorCode) {
        AccessoryManager manager = this.manager;
        manager.handler.post(new TaskRunner2(manager, this, errorCode, (byte) 2));
    }
}
