package unnamed;

/**
 * Something the RSS Expanded decoder read from the bits of a symbol: a character, a number pair
 * or a finished field. newPosition is the bit position just after it, where reading goes on.
 */
public abstract class TypedEntry {
    public final int newPosition;

    protected TypedEntry(int newPosition) {
        this.newPosition = newPosition;
    }
}
