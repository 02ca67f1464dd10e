package unnamed;

/**
 * Told that shared state changed. A name of {@link StateListener}, which extends it, so any state
 * listener in a set may be cast to this type; CoreCallback implements it alone.
 */
public interface ChangeListener {
    void onChanged();
}
