package unnamed;

/**
 * Display flags of the Siyata screen, taken from the device flags when the class loads.
 */
public abstract class TestBuild {
    /**
     * The colour display of the newer Siyata sets (Android 11 on, the ones that take a device id):
     * 32-character labels and coloured lines.
     */
    public static boolean wideDisplay = DeviceFlags.isSiyata && !DeviceFlags.legacyDisplay;
    /** Keeps the dialogs off the display; the answered keys are still tracked. */
    public static boolean suppressDialogs = false;
}
