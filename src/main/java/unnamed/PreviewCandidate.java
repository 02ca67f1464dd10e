/*
 * Mutable holder grouping a size, a rotation and a RectPairEvaluator.
 */
package unnamed;

public final class PreviewCandidate {
   public Dimensions size;
   public int rotation;
   public RectPairEvaluator strategy;
}
