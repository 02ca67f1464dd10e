package unnamed;

/**
 * Told that shared state changed. A name of {@link StateListener}, which extends it, so the call
 * listeners of CallSession may be cast to this type.
 */
public interface StateObserver {
    void onChanged();
}
