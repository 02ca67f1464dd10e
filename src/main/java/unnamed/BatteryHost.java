package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Closes the scanner after five minutes without a result while the device runs on battery. The
 * battery state comes from BATTERY_CHANGED through a BroadcastDispatcher (kind 0), which hands it
 * over on handler as a TaskRunner4 (kind 3).
 */
public final class BatteryHost {
    public final Context context;
    public final Handler handler;
    /** Run when the time is up: it finishes the scanner. */
    public final Runnable timeoutTask;
    public final BroadcastDispatcher receiver;
    /** The device runs on battery, as the last BATTERY_CHANGED said. */
    public boolean active;
    /** The battery receiver is registered. */
    public boolean running;

    public BatteryHost(Context context, Runnable timeoutTask) {
        this.context = context;
        this.timeoutTask = timeoutTask;
        this.handler = new Handler();
        this.receiver = new BroadcastDispatcher(this, (byte) 0);
    }

    /** Drops the pending timeout and stops watching the battery. */
    public void cancel() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.running) {
            this.context.unregisterReceiver(this.receiver);
            this.running = false;
        }
    }
}
