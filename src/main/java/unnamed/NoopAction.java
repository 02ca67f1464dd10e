package unnamed;

/**
 * The action of a Replay row that is already playing: picking it again starts nothing and only
 * clears the missed calls.
 */
public final class NoopAction implements AlertKey {
    public static final NoopAction INSTANCE = new NoopAction();

    private NoopAction() {
    }

    @Override
    public String toString() {
        return "Noop";
    }
}
