package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.List;

/**
 * Read once at class load from Build values. The manufacturer match ignores case, but the model
 * must match exactly.
 */
public abstract class DeviceQuirks {

    /**
     * Keypad handsets (a 12-key keyboard): the hybrid screens, soft-key labels and number keys.
     */
    public static final boolean enabled =
            Resources.getSystem().getConfiguration().keyboard == Configuration.KEYBOARD_12KEY;

    /**
     * True on Sonim XP5900 handsets.
     */
    public static final boolean isSonimXp5900 =
            StringUtils.equalsIgnoreCase(Build.MANUFACTURER, "Sonimtech") && Objects2.areEqual(Build.MODEL, "XP5900");

    /**
     * Hardware key intent actions.
     */
    public static final List<String> pttIntentActions = ListFactory.listOf(new String[]{
            "com.kodiak.intent.action.ROTARY_KNOB",
            "com.kodiak.intent.action.SPEAKER_BUTTON",
    });

}
