package unnamed;

import android.view.View;

/**
 * The out-of-range bar of the main screen. lastValue is the reconnect attempt the bar last
 * blinked for, so each new attempt blinks once.
 */
public final class BlinkingView {
    public final View view;
    public int lastValue;

    public BlinkingView(View view) {
        this.view = view;
    }
}
