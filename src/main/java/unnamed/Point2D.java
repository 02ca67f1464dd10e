/*
 * Immutable float point with value equality on both coordinates and a parenthesized text form.
 */
package unnamed;

/**
 * A point with float coordinates.
 */
public class Point2D {

    public final float xCoord;
    public final float yCoord;

    public Point2D(float x, float y) {
        xCoord = x;
        yCoord = y;
    }


    /**
     * Passes both points' coordinates to ArrayUtils2.distance.
     */
    public static float distance(Point2D point1, Point2D point2) {
        return ArrayUtils2.distance(point1.xCoord, point1.yCoord, point2.xCoord, point2.yCoord);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Point2D) {
            Point2D otherPoint = (Point2D) other;
            return xCoord == otherPoint.xCoord && yCoord == otherPoint.yCoord;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the raw float bits of both coordinates, weighting x by 31.
        return 31 * Float.floatToIntBits(xCoord) + Float.floatToIntBits(yCoord);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(25);
        // A point at 1.5 and 2.0 prints as (1.5,2.0).
        result.append('(').append(xCoord).append(',').append(yCoord).append(')');
        return result.toString();
    }


}
