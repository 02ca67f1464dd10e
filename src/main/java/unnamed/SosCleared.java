package unnamed;

/**
 * The SOS key was held long enough: the clear prompt is up, waiting for the choice, until
 * deadlineMs on the elapsedRealtime clock.
 */
public final class SosCleared implements SosStateThree {
    public final long deadlineMs;

    public SosCleared(long deadlineMs) {
        this.deadlineMs = deadlineMs;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SosCleared && this.deadlineMs == ((SosCleared) other).deadlineMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.deadlineMs);
    }

    @Override
    public String toString() {
        return "SosCleared(deadlineMs=" + this.deadlineMs + ")";
    }
}
