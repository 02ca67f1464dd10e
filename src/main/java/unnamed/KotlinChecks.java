package unnamed;

/**
 * Adds nothing to Intrinsics; its checks are also reachable through this name.
 */
public final class KotlinChecks extends Intrinsics {
    private KotlinChecks() {
    }
}
