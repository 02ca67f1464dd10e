package unnamed;

/**
 * Immutable (width x height) pair.
 */
public final class Dimensions implements Comparable {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Scales [bounds] to this aspect ratio so that one side matches and the other is at least as large. */
    public final Dimensions fitWithin(Dimensions bounds) {
        Dimensions bounds2 = bounds;
        int hb = bounds2.height;
        int wb = bounds2.width;
        int w = width;
        int h = height;
        // Aspect ratios are compared by cross-multiplying. Example: 16x9 against 100x100 gives
        // 1600 > 900, so the result is 177x100. A zero side divides by zero.
        if (w * hb <= wb * h) {
            return new Dimensions(wb, (h * wb) / w);
        }
        return new Dimensions((w * hb) / h, hb);
    }

    /** Scales [bounds] to this aspect ratio so that one side matches and the other is at most as large. */
    public final Dimensions coverWith(Dimensions bounds) {
        Dimensions bounds2 = bounds;
        int hb = bounds2.height;
        int wb = bounds2.width;
        int w = width;
        int h = height;
        // The comparison is reversed from fitWithin, so the scaled side never exceeds the bounds.
        // 16x9 against 100x100 gives 100x56.
        if (w * hb >= wb * h) {
            return new Dimensions(wb, (h * wb) / w);
        }
        return new Dimensions((w * hb) / h, hb);
    }

    /** Orders by area, smaller first. */
    @Override public final int compareTo(Object object) {
        Dimensions other = (Dimensions) object;
        // Areas are int products, so sides above about 46340 can wrap.
        int area = height * width;
        int otherArea = other.height * other.width;
        if (otherArea < area) return 1;
        if (otherArea > area) return -1;
        return 0;
    }

    @Override public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || Dimensions.class != object.getClass()) return false;
        Dimensions other = (Dimensions) object;
        return width == other.width && height == other.height;
    }

    @Override public final int hashCode() {
        return (31 * width) + height;
    }

    @Override public final String toString() {
        return width + "x" + height;
    }
}
