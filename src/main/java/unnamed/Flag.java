package unnamed;

/** A boolean a deferred task writes back, so the caller reads the result once the task has run. */
public final class Flag {
    public boolean value;
}
