package unnamed;

import android.os.Build;

import java.util.List;

/**
 * Read once at class load from Build values. The manufacturer match ignores case, but the model
 * must match exactly.
 */
public abstract class DeviceQuirks {

    /**
     * True on Sonim XP5900 handsets.
     */
    public static final boolean isSonimXp5900 =
            StringUtils2.equalsIgnoreCase(Build.MANUFACTURER, "Sonimtech") && Objects2.areEqual(Build.MODEL, "XP5900");

    /**
     * Hardware key intent actions.
     */
    public static final List<String> pttIntentActions = ListFactory.listOf(new String[]{
            "com.kodiak.intent.action.ROTARY_KNOB",
            "com.kodiak.intent.action.SPEAKER_BUTTON",
    });

}
