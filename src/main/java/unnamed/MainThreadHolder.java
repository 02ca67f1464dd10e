package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final Handler mainHandler;
    public static boolean started;
    public static final TypedPoint serializer;
    public static final ActionTask dispatcher;
    public static Long pendingWakeMs;

    static {
        serializer = new TypedPoint((byte) 2);
        // Bound to the main looper, so posted work runs on the UI thread whichever thread posts
        // it.
        mainHandler = new Handler(Looper.getMainLooper());
        dispatcher = new ActionTask((byte) 10);
    }
}
