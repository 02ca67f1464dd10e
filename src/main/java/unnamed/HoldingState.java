package unnamed;

/**
 * The SOS key is held; the hold is over at {@code sinceMs + holdMs} on the elapsedRealtime clock,
 * when the tracker moves on to the countdown.
 */
public final class HoldingState implements EmergencyState {
    public final long sinceMs;
    public final long holdMs;

    public HoldingState(long sinceMs, long holdMs) {
        this.sinceMs = sinceMs;
        this.holdMs = holdMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HoldingState)) {
            return false;
        }
        HoldingState that = (HoldingState) other;
        return this.sinceMs == that.sinceMs && this.holdMs == that.holdMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.sinceMs) * 31 + Long.hashCode(this.holdMs);
    }

    @Override
    public String toString() {
        return "Holding(sinceMs=" + this.sinceMs + ", holdMs=" + this.holdMs + ")";
    }
}
