/*
 * Applies a text size to a TextView found by id, honouring auto-sizing when it is turned on.
 */
package unnamed;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

public abstract class TextSizes {
  public static final TextPaint measurePaint = new TextPaint();
   
  public static void applyTextSize(View v, int id, float size) {
    TextView textView = (TextView)v.findViewById(id);
    // Type 1 is AUTO_SIZE_TEXT_TYPE_UNIFORM. The range runs from 14 up to size in steps of 1, with
    // unit 2 being COMPLEX_UNIT_SP. A size below 14 makes an invalid range.
    if (textView.getAutoSizeTextType() == 1) {
       textView.setAutoSizeTextTypeUniformWithConfiguration(14, (int) size, 1, 2);
    } else {
        // Unit 2 sets the size in sp.
        textView.setTextSize(2, size);
    }

  }
}
