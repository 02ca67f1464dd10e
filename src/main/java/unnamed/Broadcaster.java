/*
 * Gathers points passed to add in a public list, and wraps a cropped luminance source through
 * KnobVolumeWatcher into a BinaryBitmap of kind 3.
 */
package unnamed;

import java.util.ArrayList;

public class Broadcaster implements PatternCallback {

    public final MultiFormatReader owner;

    public final ArrayList listeners = new ArrayList();

    public Broadcaster(MultiFormatReader owner) {
        this.owner = owner;
    }

    @Override
    public final void add(Point2D item) {
        this.listeners.add(item);
    }

    public BinaryBitmap createWrapper(CroppedLuminanceSource croppedLuminanceSource) {
        return new BinaryBitmap(new KnobVolumeWatcher(croppedLuminanceSource), (byte) 3);
    }

}
