/*
 * Passes each point on to the delegate when one is set and drops it when the delegate is null.
 */
package unnamed;

public final class ForwardingListener implements PatternCallback {
    public Broadcaster delegate;

    @Override
    public final void add(Point2D point) {
        // The field is read once into a local, so the null check and the call use the same
        // delegate.
        Broadcaster delegate = this.delegate;
        if (delegate != null) delegate.add(point);
    }
}
