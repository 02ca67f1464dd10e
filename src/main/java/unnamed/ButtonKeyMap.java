package unnamed;

import android.os.Build;

/**
 * The side-key layouts of the supported handsets. ButtonMapper picks each layout's default
 * bindings by ordinal, so the order here is part of that code.
 */
public enum ButtonKeyMap {
    /** Three side keys sent as com.android.extKey.one/two/three short and long presses. */
    PS35,
    /** One extKey plus the ok and back keys. */
    IRC100,
    /** Four programmable keys sent as android.intent.action.P1 … P4. */
    TM7PLUS,
    /** Three side keys like PS35, with other defaults. */
    T522A,
    /** The fn and fn2 keys, the scan key and three camera keys. */
    SIYATA;

    /** The layout of this handset, or null on a handset without programmable keys. */
    public static final ButtonKeyMap current = detect();

    private static ButtonKeyMap detect() {
        if (DeviceFlags.isSiyata) {
            return SIYATA;
        }
        if (DeviceKeys.isSpecialModel) {
            return TM7PLUS;
        }
        if (DeviceQuirks3.isSpecialModel) {
            return T522A;
        }
        if (LimiterMath.isPs35Device) {
            return PS35;
        }
        if ("IRC100".equals(Build.MODEL)) {
            return IRC100;
        }
        return null;
    }
}
