package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Runtime checks that always throw, like Kotlin's Intrinsics throwers. Callers write a dead
 * return after each call, so every method here is void.
 */
public final class Assertions {
    private Assertions() {
    }

    /**
     * A state that must not happen, for example a destroyed object or a counter overflow.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Same as fail(String), keeping the exception that revealed the state as the cause.
     */
    public static void fail(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * A switch over a closed set of cases fell through every case.
     */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * An argument out of its allowed range, as Kotlin's require throws it.
     */
    public static void l(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * An operation this object does not offer, such as changing a read-only view.
     */
    public static void reportUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Message reads, for example, "index: 5, size: 3".
     */
    public static void throwIndexOutOfBounds(String indexLabel, int index, String sizeLabel, int size) {
        throw new IndexOutOfBoundsException(indexLabel + index + sizeLabel + size);
    }
}
