/*
 * One layout-change listener class serves two views of MainActivity, picked by layoutMode: mode 0
 * watches channelName and any other mode watches callPeer. On a width change while the activity is
 * started, an ActivityTask is posted to the matching view, with code 3 for channelName and 2 for
 * callPeer. Posting makes the task run later on the view's message queue rather than inside the
 * layout callback. Height-only changes, and changes before the activity is started, post nothing.
 */
package unnamed;

import android.view.View;

import com.minotia.MainActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * 0 selects the channelName handling; every other value falls through to the callPeer handling
     * in onLayoutChange.
     */
    public final byte layoutMode;
    public final MainActivity activity;

    public LayoutChangeListener(MainActivity mainActivity, byte mode) {
        this.layoutMode = mode;
        this.activity = mainActivity;
    }

    private static final void onChannelNameLayout(MainActivity mainActivity, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int oldWidth = oldRight - oldLeft;
        int newWidth = right - left;
        // Only horizontal size matters: with left 0 and right 200 both before and after, newWidth
        // equals oldWidth (200), and nothing is posted even if top or bottom moved.
        if (newWidth != oldWidth) {
            if (mainActivity.started) {
                View textView = mainActivity.channelName;
                if (textView != null) {
                    textView.post(new ActivityTask(mainActivity, (byte) 3));
                    return;
                } else {
                    // A null view field is reported through throwUninitialized with the field's
                    // name, and throw null keeps the method from falling through if that call
                    // returns.
                    Objects2.throwUninitialized("channelName");
                    throw null;
                }
            }
            return;
        }
        RegexFilter regExp = MainActivity.WHITESPACE;
    }

    private static final void onCallPeerLayout(MainActivity mainActivity, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int oldWidth = oldRight - oldLeft;
        int newWidth = right - left;
        if (newWidth != oldWidth) {
            if (mainActivity.started) {
                View textView = mainActivity.callPeer;
                if (textView != null) {
                    textView.post(new ActivityTask(mainActivity, (byte) 2));
                    return;
                } else {
                    Objects2.throwUninitialized("callPeer");
                    throw null;
                }
            }
            return;
        }
        RegexFilter regExp = MainActivity.WHITESPACE;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        byte mode = this.layoutMode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                onChannelNameLayout(mainActivity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                onCallPeerLayout(mainActivity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
