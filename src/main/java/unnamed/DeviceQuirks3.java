package unnamed;

import android.os.Build;

import java.util.List;
import java.util.Set;

/**
 * Device-specific values: a model flag, key codes, package names and modes.
 */
public abstract class DeviceQuirks3 {
    // True on the T522A handset.
    public static final boolean isSpecialModel = Objects2.areEqual(Build.MODEL, "T522A");

    /** Physical key codes 114 and 158. */
    public static final Set keyCodes = ArrayUtils.toSet(new Integer[]{114, 158});

    /** Package names. */
    public static final List packageNames = ArrayUtils2.singletonList("com.tyd.zgb");

    /** Mode names. */
    public static final List modes = ListFactory.listOf(new String[]{"one", "two"});
}
