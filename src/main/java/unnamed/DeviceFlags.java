package unnamed;

import android.os.Build;

/** Per-model flags, read once from Build when the class loads. */
public abstract class DeviceFlags {
    /** Siyata handsets: external display, LED and their own key broadcasts. */
    public static final boolean isSiyata = StringUtils.equalsIgnoreCase(Build.MANUFACTURER, "Siyata");
    /** PoC handsets expose the IMEI through their "poc" system service. */
    public static final boolean hasPocManager = DeviceKeys.isSpecialModel;
    /** Siyata sets before Android 11 speak the display protocol without a device id. */
    public static final boolean legacyDisplay = isSiyata && Build.VERSION.SDK_INT < 30;
    /** The Siyata display carries a status LED. */
    public static final boolean hasLed = isSiyata;
    /** Verbose device logging; off in release builds. */
    public static final boolean enabled = false;
}
