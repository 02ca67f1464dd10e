/*
 * Point with a size and an index attached to its coordinates.
 */
package unnamed;

public final class SizedResultPoint extends Point2D {

    public final float size;
    public final int index;

    public SizedResultPoint(float x, float y, float size, int index) {
     super(x,y);
     this.size = size;
     this.index = index;
  }
}
