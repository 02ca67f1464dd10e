package unnamed;

/**
 * A cursor over keyed blocks of a parcel (ParcelBlockCursor). The three maps are shared by a
 * cursor and every sub-cursor made from it: a and b cache what was looked up while reading and
 * writing, c the classes found for each stored type.
 */
public abstract class ParcelCursor {
    public final ItemSource a;
    public final ItemSource b;
    public final ItemSource c;

    public ParcelCursor(ItemSource a, ItemSource b, ItemSource c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A cursor for the block that starts at the parcel's position, sharing these maps. */
    public abstract ParcelCursor a();

    /** Moves to the block with this key; true when it is there. */
    public abstract boolean e(int key);

    /** Starts writing the block with this key. */
    public abstract void h(int key);
}
