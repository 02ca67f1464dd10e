package unnamed;

/**
 * A value computed on first use and kept.
 */
public interface Lazyable {
    Object get();

    default Object getValue() {
        return get();
    }
}
