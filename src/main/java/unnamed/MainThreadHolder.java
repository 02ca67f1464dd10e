package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final Handler mainHandler;
    public static boolean started;
    /** Knob steps not yet consumed: ActionTask 10 (dispatcher) reads and resets them. */
    public static final TypedPoint knobState;
    public static final ActionTask dispatcher;
    public static Long pendingWakeMs;

    static {
        knobState = new TypedPoint((byte) 2);
        // Bound to the main looper, so posted work runs on the UI thread whichever thread posts
        // it.
        mainHandler = new Handler(Looper.getMainLooper());
        dispatcher = new ActionTask((byte) 10);
    }
}
