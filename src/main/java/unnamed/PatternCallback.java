package unnamed;

/**
 * Told of each point a decoder finds on its way (finder pattern centres, guard patterns), so a
 * viewfinder can show where a code is being seen.
 */
public interface PatternCallback {
    void add(Point2D point);
}
