package unnamed;

/**
 * The listener entry of a State. SENTINEL in State.state says the listeners were handed out
 * (casStateToFree), so none may be added any more.
 */
public final class Marker {
    public static final Marker SENTINEL = new Marker();
}
