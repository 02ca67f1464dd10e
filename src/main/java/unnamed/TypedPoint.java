/*
 * Mutable integer point tagged with a kind byte; toPoint converts to Point2D whatever the kind.
 */
package unnamed;

/**
 * Integer x/y pair. Only kind 1 carries coordinates and prints them.
 */
public final class TypedPoint {

    public final byte kind;
    public int x;
    public int y;

    /**
     * Coordinates start at zero here.
     */
    public TypedPoint(byte kind) {
        this.kind = kind;
    }

    public TypedPoint(int x, int y) {
        this.kind = 1;
        this.x = x;
        this.y = y;
    }

    public Point2D toPoint() {
        return new Point2D(this.x, this.y);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // For example, (3, 7) prints as <3 7>.
            case 1: return "<" + this.x + " " + this.y + ">";
            default: return super.toString();
        }
    }
}
