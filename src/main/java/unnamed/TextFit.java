package unnamed;

import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Shrinks text to fit its view on the compact layout, and measures texts at their largest size.
 */
public abstract class TextFit {
    /** Shared by the main thread to measure texts; callers set it from the view's paint first. */
    public static final TextPaint measurePaint = new TextPaint();

    /** Smallest size auto-size may reach, in sp. */
    public static final float MIN_SP = 6.0F;

    /**
     * Lets the text view with the given id shrink from maxSp in steps of 1 sp until its text
     * fits. The view must be a TextView.
     */
    public static void fit(View root, int viewId, float maxSp) {
        TextView view = (TextView) root.findViewById(viewId);
        int max = Math.round(maxSp);
        int min = Math.min(Math.round(MIN_SP), max - 1);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSp);
        view.setAutoSizeTextTypeUniformWithConfiguration(min, max, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
