/*
 * Abstract strategy that, for a pair of dimensions, computes a rect and a float score.
 */
package unnamed;

import android.graphics.Rect;

public abstract class RectPairEvaluator {

    public abstract Rect computeRect(Dimensions list, Dimensions destination);

    public abstract float score(Dimensions list, Dimensions destination);
}
