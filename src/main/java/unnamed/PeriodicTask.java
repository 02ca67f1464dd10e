/*
 * Runs three self-repeating loops, chosen by kind. Each run does its work and then, when the loop
 * should go on, posts itself again on the target's handler.
 */
package unnamed;

import android.os.PowerManager;

import com.minotia.HybridReplayActivity;

/** Self-rescheduling runnable. [kind] selects the behavior. */
public final class PeriodicTask implements Runnable {
    public final byte kind;
    public final Object target;

    public PeriodicTask(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HybridReplayActivity hybridReplayActivity = (HybridReplayActivity) this.target;
                // Refreshes the screen, then repeats every 500 ms while a current key is set. A
                // null key ends the loop.
                hybridReplayActivity.refresh();
                if (hybridReplayActivity.currentKey != null) {
                    hybridReplayActivity.mainHandler.postDelayed(this, 500L);
                    return;
                }
                return;
            case 1:
                LmrCable lmrCable = (LmrCable) this.target;
                // Sends the same command line every 200 ms, and nothing in run stops this loop.
                lmrCable.writeLine("AT+PTTON");
                lmrCable.handler.postDelayed(this, 200L);
                return;
            default:
                MonitorEngine monitorEngine = (MonitorEngine) this.target;
                // While a session is active, this holds a partial wake lock (level 1) with a
                // two-hour timeout and renews it every 30 minutes, well before the timeout. An
                // inactive session stops the rescheduling.
                if (monitorEngine.sessionActive) {
                    PowerManager.WakeLock wakeLock = monitorEngine.wakeLock;
                    if (wakeLock == null) {
                        wakeLock = monitorEngine.powerManager.newWakeLock(1, "minotia:monitor");
                        // The lock is not reference-counted, so each 30-minute acquire resets the
                        // timeout instead of stacking holds.
                        wakeLock.setReferenceCounted(false);
                        monitorEngine.wakeLock = wakeLock;
                    }
                    wakeLock.acquire(7200000L);
                    monitorEngine.handler.postDelayed(this, 1800000L);
                    return;
                }
                return;
        }
    }
}
