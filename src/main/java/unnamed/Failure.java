/*
 * Wraps a caught Throwable as a value, so it can travel where a result is expected, as
 * BluetoothTask does. Equality and hash follow the wrapped throwable.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable error;

    /**
     * error is not checked here, but equals and hashCode call methods on it.
     */
    public Failure(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Failure
                && this.error.equals(((Failure) other).error);
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.error + ")";
    }
}
