/*
 * Pairs a char with the type value passed on to TypedEntry.
 */
package unnamed;

public final class CharSymbol extends TypedEntry {

    /** This entry's character associated. */
    public final char symbol;

    public CharSymbol(int type, char symbol) {
        super(type);
        this.symbol = symbol;
    }
}
