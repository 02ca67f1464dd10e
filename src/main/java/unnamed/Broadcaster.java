package unnamed;

import java.util.ArrayList;

public class Broadcaster implements PatternCallback {

    public final ud owner;

    /**
     * Plain ArrayList with no synchronization; add does not check for duplicates.
     */
    public final ArrayList listeners = new ArrayList();

    public Broadcaster(ud owner) {
        this.owner = owner;
    }

    @Override
    public final void add(yj item) {
        this.listeners.add(item);
    }

    /**
     * Not final, so subclasses may supply a different wrapper.
     */
    public wo createWrapper(CroppedLuminanceSource croppedLuminanceSource) {
        return new wo(new KnobVolumeWatcher(croppedLuminanceSource), (byte) 3);
    }

}
