/*
 * Holds a slot's id, its runs array and a horizontal segment from (x, y) to (width, y). Equality
 * and hashing use the id only.
 */
package unnamed;

public final class TalkgroupSlot {
  public final int id;

  public final int[] runs;

  public final Point2D[] points;

  public TalkgroupSlot(int id, int[] runs, int x, int width, int y) {
    super();
    this.id = id;
    this.runs = runs;
    float f = (float)y;
    this.points = new Point2D[]{new Point2D((float)x, f), new Point2D((float)width, f)};
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof TalkgroupSlot && this.id == ((TalkgroupSlot)other).id;
  }

  @Override
  public final int hashCode() {
    return this.id;
  }

}
