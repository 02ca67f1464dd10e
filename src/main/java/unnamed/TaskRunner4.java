/*
 * Runnable whose kind picks what to do with payload and flag. Kinds 0 and 1 set a camera torch, 2
 * finishes a setup scan, 3 rearms a battery timeout and 4 keys or unkeys an LMR cable. Any other
 * kind, including 5 from the String constructor, passes flag and the string to
 * TerminalUtils.instance.update.
 */
package unnamed;

import android.app.Activity;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.minotia.SetupScanActivity;
import com.minotia.radio.R;

/** Deferred task that hands a flag to the target selected by {@code kind}. */
public final class TaskRunner4 implements Runnable {

    public final byte kind;

    /** The target of the task. */
    public final Object payload;

    /** The flag handed to the target. */
    public final boolean flag;

    public TaskRunner4(byte kind, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    public TaskRunner4(String payload, boolean flag) {
        this.kind = 5;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public void run() {
        final boolean arg = this.flag;
        final Object payload = this.payload;
        switch (kind) {
            case 0 -> ((CameraInstance) payload).setTorch(arg);
            case 1 -> ((CameraManager) payload).setTorch(arg);
            case 2 -> {
                final SetupScanner p = (SetupScanner) payload;
                final Activity activity = (SetupScanActivity) p.activity;
                // A destroyed activity gets neither the toast nor the service start.
                if (!activity.isDestroyed()) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    if (!arg) { android.widget.Toast.makeText(activity, R.string.sign_in_store_failed, 1).show(); }
                    else {
                        RadioActions.startRadioService(4, (SetupScanActivity) p.activity);
                        activity.finish(); }
                }
            } case 3 -> {
                final BatteryHost bd = (BatteryHost) ((BroadcastDispatcher) payload).target;
                final android.os.Handler h = bd.handler;
                bd.active = arg;
                // Nothing is rescheduled unless running is set, though active is still stored.
                if (bd.running) {
                   // Clears every callback and message on the handler, then posts timeoutTask
                   // after 300000 ms, five minutes, only while active.
                   h.removeCallbacksAndMessages(null);
                    if (bd.active) h.postDelayed(bd.timeoutTask, 300000L); }
            } case 4 -> {
                final LmrCable cable = (LmrCable) payload;
                final android.os.Handler h = cable.handler;
                final PeriodicTask closer = cable.closeTask;
                // closeTask is removed first, so a keyed call runs it afresh and an unkeyed call
                // cancels it.
                h.removeCallbacks(closer);
                if (arg) {
                    android.util.Log.i("LmrCable", "LMR radio keyed");
                    LogUploader.log('I', "LmrCable", "LMR radio keyed");
                    closer.run();
                } else {
                    // The unkey command is written three times.
                    for (int i = 0; i < 3; i++)
                        cable.writeLine("AT+PTTOFF");

                    android.util.Log.i("LmrCable", "LMR radio unkeyed");
                    LogUploader.log('I', "LmrCable", "LMR radio unkeyed"); } }
            default -> TerminalUtils.instance.update(arg, (String) payload);
        }
    }
}
