package unnamed;

import android.view.View;

/**
 * Set-up that every full-screen activity applies to its root view.
 */
public abstract class Checks {
    /**
     * Keeps root's content clear of the system bars, display cutout and keyboard: their insets
     * are added to the padding the layout gives root.
     */
    public static void setupRoot(View root) {
        root.setOnApplyWindowInsetsListener(new InsetsPaddingListener(new int[]{
                root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()}));
    }
}
