/*
 * Implements the superclass's atomic node and state operations with five
 * AtomicReferenceFieldUpdater instances supplied by the caller, one per field. The lazySet methods
 * perform ordered stores that may become visible to other threads later. The three CAS methods
 * share one loop shape.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// CAS operations backed by AtomicReferenceFieldUpdater instances.
public final class ReferenceFieldUpdaters extends Objects2 {

    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater firstUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public ReferenceFieldUpdaters(
        AtomicReferenceFieldUpdater th,
        AtomicReferenceFieldUpdater nx,
        AtomicReferenceFieldUpdater fr,
        AtomicReferenceFieldUpdater st,
        AtomicReferenceFieldUpdater vl
    ) {
        this.threadUpdater = th;
        this.nextUpdater = nx;
        this.firstUpdater = fr;
        this.stateUpdater = st;
        this.valueUpdater = vl;
    }

    @Override
    public final void lazySetNext(Node node, Node value) {
        nextUpdater.lazySet(node, value);
    }

    @Override
    public final void lazySetThread(Node node, Thread value) {
        threadUpdater.lazySet(node, value);
    }

    @Override
    public final boolean casStateToFree(State state, Marker expectedMarker) {
        // After a failed compareAndSet, the loop retries only while the field still holds the
        // expected value, and returns false once another thread has changed it. On success,
        // expectedMarker is replaced by Marker.SENTINEL.
        while (true) {
            AtomicReferenceFieldUpdater updater = stateUpdater;
            if (updater.compareAndSet(state, expectedMarker, Marker.SENTINEL)) {
                return true;
            }
            if (updater.get(state) != expectedMarker) return false;
        }
    }

    @Override
    public final boolean casValue(State state, Object expected, Object update) {
        while (true) {
            AtomicReferenceFieldUpdater updater = valueUpdater;
            if (updater.compareAndSet(state, expected, update)) {
                return true;
            }
            // Comparison is by reference, as with compareAndSet, so an equal but distinct object
            // counts as changed.
            if (updater.get(state) != expected) return false;
        }
    }

    @Override
    public final boolean casFirst(State state, Node expected, Node update) {
        while (true) {
            AtomicReferenceFieldUpdater updater = firstUpdater;
            if (updater.compareAndSet(state, expected, update)) {
                return true;
            }
            // Same retry rule as casValue, applied to the first-node field.
            if (updater.get(state) != expected) return false;
        }
    }
}
