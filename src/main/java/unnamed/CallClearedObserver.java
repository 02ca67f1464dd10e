package unnamed;

/**
 * Told that the ended private call was dismissed. A name of {@link StateListener}, which extends
 * it, so the call listeners of CallSession may be cast to this type.
 */
public interface CallClearedObserver {
    void onCleared();
}
