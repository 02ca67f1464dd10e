package unnamed;

/**
 * Told of each point a decoder finds on its way (finder pattern centres, guard patterns), so a
 * viewfinder can show where a code is being seen. The readers report under the names of their
 * own classes; each of those hands the point to add.
 */
public interface PatternCallback {
    void add(Point2D point);

    default void foundPossibleResultPoint(Point2D point) {
        add(point);
    }

    default void onResultPoint(Point2D point) {
        add(point);
    }

    default void onPointFound(Point2D point) {
        add(point);
    }
}
