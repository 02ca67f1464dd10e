package unnamed;

/** No site known, as after a reset or while signed out. */
public final class LinkNone implements SiteSelection {
    public static final LinkNone INSTANCE = new LinkNone();

    private LinkNone() {
    }

    @Override
    public String toString() {
        return "LinkNone";
    }
}
