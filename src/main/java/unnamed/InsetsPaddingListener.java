/*
 * Pads a view by its base paddings plus the system bar, display cutout and IME insets, in left,
 * top, right, bottom order.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final int[] paddings;

    /**
     * paddings must hold at least four entries, in left, top, right, bottom order.
     */
    public InsetsPaddingListener(int[] paddings) {
        this.paddings = paddings;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        view.getClass();
        windowInsets.getClass();
        Insets bars = windowInsets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.ime());
        bars.getClass();
        int[] base = this.paddings;
        // The base is added afresh on each call, so repeated inset dispatches do not accumulate
        // padding.
        view.setPadding(bars.left + base[0], bars.top + base[1], bars.right + base[2], bars.bottom + base[3]);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
