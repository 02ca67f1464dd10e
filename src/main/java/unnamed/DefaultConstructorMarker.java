package unnamed;

/**
 * Extra parameter that keeps a constructor's signature apart from another one with the same
 * leading parameters. Never instantiated; callers pass null.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
