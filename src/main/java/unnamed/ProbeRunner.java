package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

/**
 * Keeps a camera in focus for scanning: an autofocus run, and when it ends (HandlerHolder, then
 * IdleTimeout kind 0) the next one two seconds later.
 */
public final class ProbeRunner implements Runnable {
    public static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    public final Camera camera;
    public final Handler handler;
    public final HandlerHolder focusCallback;
    /** An autofocus run is under way. */
    public boolean running;

    public ProbeRunner(Camera camera) {
        this.camera = camera;
        this.handler = new Handler();
        this.focusCallback = new HandlerHolder(this);
    }

    /** Starts an autofocus run unless one is under way; a refused run is tried again later. */
    @Override
    public void run() {
        if (this.running) {
            return;
        }
        try {
            this.camera.autoFocus(this.focusCallback);
            this.running = true;
        } catch (RuntimeException e) {
            // The camera may refuse while it is being set up or released.
            Log.w("ProbeRunner", "Unexpected exception while focusing", e);
            probe();
        }
    }

    /** Schedules the next autofocus run unless one is scheduled. */
    public void probe() {
        if (!this.handler.hasCallbacks(this)) {
            this.handler.postDelayed(this, AUTO_FOCUS_INTERVAL_MS);
        }
    }
}
