package unnamed;

import android.view.View;

/**
 * Holds a mode together with either a {@link View} or short data.
 */
public final class ViewTag {
    public int mode;
    public final Object payload;

    public ViewTag(int mode, short[] data) {
        this.mode = mode;
        this.payload = data;
    }
    /**
     * A view tag always starts in VIEW_MODE. mode may change later, but payload never does.
     */
    public ViewTag(View view) {
        this.payload = view;
        this.mode = AppState.VIEW_MODE;
    }
}
