package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.minotia.TerminalLockActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.text.Regex;

/**
 * Terminal state pushed by the server: the terminal lock (prefs "terminal": locked, reason), the
 * device overrides reported back with the settings, and the last position copied for the special
 * model's thresholds.
 */
public final class TerminalUtils {
    public static final TerminalUtils instance = new TerminalUtils();
    /** Read before static uses of this object; never consulted. */
    public static final List settingKeys = Collections.emptyList();
    /** Device overrides by key, as last applied. */
    public static final Map overrides = new ConcurrentHashMap();
    /** Override keys that are reported back to the server. */
    public static final Set overrideKeys = ConcurrentHashMap.newKeySet();
    /** Override keys that hold secrets and are never reported. */
    public static final Regex excludedKeyPattern = new Regex("(?i).*(password|secret|token|key)$");
    /** Terminal settings are applied one at a time, in order, off the main thread. */
    public static final Executor scheduler = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 5));
    public static double thresholdHigh;
    public static double thresholdLow;
    /** Runs the lock screen check again; posted by key handlers while locked. */
    public static final Runnable pendingAction = new Runnable() {
        @Override
        public void run() {
            TerminalLockActivity screen = TerminalLockActivity.instance;
            if (screen != null) {
                screen.refreshMessage();
            }
        }
    };

    /** Told (locked, reason) on every lock change; the service sets it while it runs. */
    public static volatile BinaryFunction lockListener;

    public static boolean isLocked(Context context) {
        return context.getSharedPreferences("terminal", 0).getBoolean("locked", false);
    }

    /** Stores the lock and opens or refreshes the lock screen. */
    public final void update(boolean locked, String reason) {
        Context context = LogUploader.context;
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("terminal", 0);
        prefs.edit().putBoolean("locked", locked).putString("reason", reason).commit();
        String message = locked ? "terminal locked" : "terminal unlocked";
        Log.i("Terminal", message);
        LogUploader.log('I', "Terminal", message);
        BinaryFunction listener = lockListener;
        if (listener != null) {
            listener.apply(Boolean.valueOf(locked), reason);
        }
        TerminalLockActivity screen = TerminalLockActivity.instance;
        if (screen != null) {
            screen.refreshMessage();
        } else if (locked) {
            // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, needed outside an activity.
            context.startActivity(new Intent(context, TerminalLockActivity.class).addFlags(0x10000000));
        }
    }
}
