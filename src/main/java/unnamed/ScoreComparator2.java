/*
 * Orders Dimensions by descending score against a fixed reference, as computed by the
 * RectPairEvaluator, so sorting puts the best-scoring candidate first.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator2 implements Comparator<Dimensions> {
    public final RectPairEvaluator scorer;
    public final Dimensions reference;

    public ScoreComparator2(RectPairEvaluator scorer, Dimensions reference) {
        this.scorer = scorer;
        this.reference = reference;
    }

    @Override
    public int compare(Dimensions a, Dimensions b) {
        final RectPairEvaluator rectPairEvaluator = this.scorer;
        Dimensions dimensions = this.reference;

        final float left = rectPairEvaluator.score(a, dimensions);
        float right = rectPairEvaluator.score(b, dimensions);
        // The arguments are swapped: if a scores 0.8 and b scores 0.5, the result is negative and
        // a comes first.
        return Float.compare(right, left);
    }
}
