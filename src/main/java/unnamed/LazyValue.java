package unnamed;

import java.io.Serializable;

/** Lazy value whose initializer runs once, guarded by {@link #lock}. */
public final class LazyValue implements Lazyable, Serializable {
    // Marks a value not computed yet; no initializer can return it.
    private static final Object UNSET = new Object();

    public final Object get() {
        Object current = this._value;
        Object unset = UNSET;
        // The fast path reads the volatile field without locking once a value is set.
        if (current != unset) return current;
        Object result;
        synchronized (this.lock) {
            // The re-check under the lock makes the initializer run only once across threads.
            result = this._value;
            if (result == unset) {
                Supplier fn = this.initializer;
                // If the initializer throws, the value stays unset and the initializer is kept, so
                // the next get retries.
                result = fn.get();
                this._value = result;
                // The initializer is dropped after success and never runs again.
                this.initializer = null;
            }
        }
        return result;
    }

    public Supplier initializer;
    public volatile Object _value;

    public LazyValue(Supplier fn) {
        this.initializer = fn;
        this._value = UNSET;
        // The lock is the instance itself, so outside code synchronizing on it contends with get.
        this.lock = this;
    }

    public final Object lock;

    @Override
    public String toString() { return this._value != UNSET ? String.valueOf(get()) : "Lazy value not initialized yet."; }
}
