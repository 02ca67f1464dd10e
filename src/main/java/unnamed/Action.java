package unnamed;

/**
 * Told that shared state changed, called as perform() or invoke(). A name of
 * {@link StateListener}, which extends it, so the listener sets may be cast to this type.
 */
public interface Action {
    void perform();

    void invoke();
}
