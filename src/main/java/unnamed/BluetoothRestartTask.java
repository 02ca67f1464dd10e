/*
 * Restarts the Bluetooth adapter on behalf of an AccessoryManager and returns UnitValue in every
 * case. It first commits a timestamp marker to the manager's preferences and then disables the
 * adapter; if either step fails it logs and stops, removing the marker when the disable is
 * refused. After a successful disable it marks the manager as restarting, stores the target and
 * the request time, counts the attempt and records a bt_restart event. It then schedules the
 * manager's restartTimeout and posts RESTARTING to the radio host.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.util.Log;

public final class BluetoothRestartTask implements Supplier {
   public final AccessoryManager manager;
   public final String target;
   public final long requestedAt;

   public BluetoothRestartTask(AccessoryManager manager, String target, long requestedAt) {
      this.manager = manager;
      this.target = target;
      this.requestedAt = requestedAt;
   }

   @Override
   public final Object get() {
      AccessoryManager manager = this.manager;
      BluetoothAdapter adapter = manager.bluetoothAdapter;
      Handler handler = manager.handler;
      UnitValue unit = UnitValue.INSTANCE;
      if(adapter == null) {
         return unit;
      }

      PrefsGuard.beforeEdit();
      // the restart time is persisted first so an interrupted restart can be detected later
      if(!manager.getPrefs().edit().putLong("bt_restart_at", System.currentTimeMillis()).commit()) {
         Log.w("Accessories", "Bluetooth restart skipped: restart marker not saved");
         LogUploader.log('W', "Accessories", "Bluetooth restart skipped: restart marker not saved");
         return unit;
      }

      // The marker is removed so that a restart the adapter refused is not later taken for an
      // interrupted one.
      if(!adapter.disable()) {
         manager.getPrefs().edit().remove("bt_restart_at").apply();
         Log.w("Accessories", "Bluetooth restart refused");
         LogUploader.log('W', "Accessories", "Bluetooth restart refused");
         return unit;
      }

      manager.prepareForRestart();
      handler.removeCallbacks(manager.pendingTask);
      manager.restarting = true;
      manager.restartTarget = this.target;
      AccessoryManager.restartRequestedAt = this.requestedAt;
      // The static counter is pre-incremented, so the first restart logs attempt 1, and the same
      // value is stored in the event.
      String message = "MSI keys not linked; restarting Bluetooth, attempt " + ++AccessoryManager.restartAttempt;
      Log.w("Accessories", message);
      LogUploader.log('W', "Accessories", message);
      Pair[] details = new Pair[2];
      details[0] = new Pair("reason", "msi_keys");
      Integer attempt = AccessoryManager.restartAttempt;
      details[1] = new Pair("attempt", attempt);
      ArrayUtils2.record(ArrayUtils2.event("bt_restart", details));
      // restartTimeout runs 10000 ms later unless it is removed from the handler first.
      handler.postDelayed(manager.restartTimeout, 10000L);
      manager.radioHost.postCommand(LinkState2.RESTARTING);
      return unit;
   }
}
