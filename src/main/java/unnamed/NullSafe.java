package unnamed;

/**
 * Adds nothing to Objects2; its static helpers (equal) are also reachable through this name.
 */
public final class NullSafe extends Objects2 {
    private NullSafe() {
    }
}
