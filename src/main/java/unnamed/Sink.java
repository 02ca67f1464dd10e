package unnamed;

/**
 * The single sink AppState keeps for its change flushes: set when AppState is set up, and
 * flushSink() requires it to be there.
 */
public final class Sink {
    public static final Sink INSTANCE = new Sink();

    private Sink() {
    }
}
