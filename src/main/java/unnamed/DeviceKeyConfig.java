package unnamed;

import android.os.Build;

import java.util.List;

/**
 * Device-specific key broadcast actions.
 */
public abstract class DeviceKeyConfig {
    /** Rotary-knob and channel next/prev broadcast actions. */
    public static final List rotaryIntentActions;

    static {
        // Model comparison; the result is not used.
        Objects2.areEqual(Build.MODEL, "toronto_sd7");
        // The same list on every model; the model comparison above has no effect on it.
        rotaryIntentActions = ListFactory.listOf(new String[]{"com.siyata.intent.action.ROTARY_KNOB", "android.intent.action.CHANNEL.next",
                "android.intent.action.CHANNEL.prev"});
    }
}
