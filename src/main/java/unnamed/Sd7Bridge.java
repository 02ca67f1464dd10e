/*
 * Drives the radio's COR line by explicit broadcast. setKeyed acts only when the keyed state
 * changes; it logs the change and sends the keyed or unkeyed action to COR_RECEIVER. While keyed,
 * timeoutTask is posted on a main-looper handler to run after 120000 ms, two minutes. Every change
 * first removes any earlier post, so each new keying restarts that clock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.util.Log;

import com.minotia.RadioService;

/**
 * Keys and unkeys the LMR radio through the device's COR broadcast while MINOTIA traffic is active.
 */
public final class Sd7Bridge {
    public static final ComponentName COR_RECEIVER = new ComponentName("com.br.smallcd", "com.br.smallcd.GenernalBroadcastReceiver");

    public final RadioCallback listener;
    public final Context context;
    public final AudioManager audioManager;
    public final android.os.Handler handler;
    public final BroadcastDispatcher startTimer;
    public final KeyTimeoutTask releaseTask, timeoutTask;

    public boolean keyed;

    public Sd7Bridge(RadioService service, RadioCallback listener) {
        this.listener = listener;
        this.context = service.getApplicationContext();
        this.audioManager = context.getSystemService(AudioManager.class);
        this.handler = new android.os.Handler(Looper.getMainLooper());
        // Each helper holds this bridge and a kind byte that selects its job.
        this.startTimer = new BroadcastDispatcher(this,(byte) 6);
        this.releaseTask = new KeyTimeoutTask(this,(byte) 0);
        this.timeoutTask = new KeyTimeoutTask(this,(byte) 1);

    }

    public void setKeyed(boolean keyed) {
        // Repeating the current state sends nothing and leaves the timeout in place.
        if (keyed != this.keyed) {
            this.keyed = keyed;
            final android.os.Handler handler = this.handler;
            final KeyTimeoutTask timeoutTask = this.timeoutTask;
            handler.removeCallbacks(timeoutTask);
            if (keyed) {
                handler.postDelayed((Runnable) timeoutTask, 120000L);
            }

            String message = keyed ? "MINOTIA traffic: LMR radio keyed" : "MINOTIA traffic over: LMR radio unkeyed";
            Log.i("Sd7Bridge", message);
            LogUploader.log('I', "Sd7Bridge", message);

            final String action = keyed ? "com.siyata.intent.action.ACTIVE_COR_LOW" : "com.siyata.intent.action.INACTIVE_COR_HIGH";

            // setComponent makes the intent explicit, so only COR_RECEIVER's component is
            // targeted.
            Intent intent = new Intent(action).setComponent(COR_RECEIVER);
            context.sendBroadcast(intent);
        }
    }
}
