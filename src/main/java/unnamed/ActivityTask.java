/*
 * Runs one of four MainActivity UI updates chosen by kind: 0 hides the overlay, 1 refreshes the
 * call text, 2 refreshes the call panel, and any other value refreshes the channel picture.
 */
package unnamed;

import com.minotia.MainActivity;

/** Runs one of several MainActivity UI tasks, selected by kind. */
public final class ActivityTask implements Runnable {
    public final byte kind;
    public final MainActivity activity;

    public ActivityTask(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
        if (activity.overlay == null) {
            Objects2.throwUninitialized("overlay");
            throw null;
        }
        // 8 is View.GONE, so the overlay is taken out of layout and not just made invisible.
        activity.overlay.setVisibility(8);
        return;

            // The call text is refreshed only once started is true; before that the task does
            // nothing.
            case 1: if (activity.started) {
                activity.updateCallText(StatusText.linkStatus(activity), AppState.floorState, TalkOverrides.current(activity));
            }
        return;

            case 2:
        activity.updateCallPanel();
        return;

            default:
        activity.updateChannelPicture();
        return;
        }
    }
}
