package unnamed;

/**
 * A point that also carries a size, stored as given.
 */
public final class SizedPoint extends Point2D {
    public final float size;
    /** The coordinates again, under the names the alignment pattern finder reads. */
    public final float x;
    public final float y;

    public SizedPoint(float x, float y, float size) {
        super(x, y);
        this.size = size;
        this.x = x;
        this.y = y;
    }
}
