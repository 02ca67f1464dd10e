/*
 * Holds four corner points over a BitMatrix and the integer bounds derived from them, all fixed
 * once built. The main constructor tolerates one incomplete pair: if pointOne or pointTwo is null,
 * both are replaced by points at x 0 with the heights of pointThree and pointFour; if pointThree
 * or pointFour is null, both go to x width − 1 with the heights of pointOne and pointTwo. When
 * both pairs are incomplete it throws. The copy constructor shares every reference with its
 * source.
 */
package unnamed;

public final class Quadrangle {
    public final BitMatrix grid;
    public final Point2D pointOne;
    public final Point2D pointTwo;
    public final Point2D pointThree;
    public final Point2D pointFour;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public Quadrangle(Quadrangle quadrangle) {
        this.grid = quadrangle.grid;
        this.pointOne = quadrangle.pointOne;
        this.pointTwo = quadrangle.pointTwo;
        this.pointThree = quadrangle.pointThree;
        this.pointFour = quadrangle.pointFour;
        this.minX = quadrangle.minX;
        this.maxX = quadrangle.maxX;
        this.minY = quadrangle.minY;
        this.maxY = quadrangle.maxY;
    }

    public Quadrangle(BitMatrix grid, Point2D pointOne, Point2D pointTwo, Point2D pointThree, Point2D pointFour) throws DetectionFailedException {
        boolean noLeftWeight = pointOne == null || pointTwo == null;
        boolean noRightWeight = pointThree == null || pointFour == null;
        if (noLeftWeight && noRightWeight) {
            throw DetectionFailedException.INSTANCE;
        }

        if (noLeftWeight) {
            pointOne = new Point2D(0.0F, pointThree.yCoord);
            pointTwo = new Point2D(0.0F, pointFour.yCoord);
        } else if (noRightWeight) {
            pointThree = new Point2D((float)(grid.width - 1), pointOne.yCoord);
            pointFour = new Point2D((float)(grid.width - 1), pointTwo.yCoord);
        }

        this.grid = grid;
        this.pointOne = pointOne;
        this.pointTwo = pointTwo;
        this.pointThree = pointThree;
        this.pointFour = pointFour;
        // Float coordinates are cast to int, truncating: pointOne.x 3.7 and pointTwo.x 5.2 give
        // minX 3. minY comes from points one and three, and maxY from points two and four.
        this.minX = (int)Math.min(pointOne.xCoord, pointTwo.xCoord);
        this.maxX = (int)Math.max(pointThree.xCoord, pointFour.xCoord);
        this.minY = (int)Math.min(pointOne.yCoord, pointThree.yCoord);
        this.maxY = (int)Math.max(pointTwo.yCoord, pointFour.yCoord);
    }
}
