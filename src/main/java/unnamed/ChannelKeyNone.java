package unnamed;

/** A number key that is not bound; pressing it opens its setup. */
public final class ChannelKeyNone implements ChannelKey2 {
    public static final ChannelKeyNone INSTANCE = new ChannelKeyNone();

    private ChannelKeyNone() {
    }

    @Override
    public String toString() {
        return "ChannelKeyNone";
    }
}
