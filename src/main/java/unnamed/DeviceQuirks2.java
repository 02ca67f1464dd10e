/*
 * Flag computed once at class load: whether Build.MODEL equals one fixed model name.
 */
package unnamed;

import android.os.Build;

public abstract class DeviceQuirks2 {
    public static final boolean isIrcModel = Objects2.areEqual(Build.MODEL, "IRC380");
}
