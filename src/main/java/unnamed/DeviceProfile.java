package unnamed;

import android.content.res.Resources;

/** The screen class of the device, read once when the class loads. */
public abstract class DeviceProfile {
    /**
     * Screens narrower than 360 dp on their short side, as on handsets with a small display, get
     * the compact main layout and volume keys without the system panel.
     */
    public static final boolean compactScreen =
            Resources.getSystem().getConfiguration().smallestScreenWidthDp < 360;
}
