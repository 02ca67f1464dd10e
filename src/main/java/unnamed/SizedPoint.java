/*
 * A Point2D position that also carries a float size.
 */
package unnamed;

public final class SizedPoint extends Point2D {
    public final float size;

    public SizedPoint(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }
}
