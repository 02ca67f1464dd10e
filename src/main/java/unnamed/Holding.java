/*
 * Immutable SOS hold state whose equality and hash cover both the start time and the hold length.
 * PromptScheduler.scheduleClear adds the two fields to get the clear deadline.
 */
package unnamed;

/** SOS hold state; its deadline is {@code sinceMs + holdMs} on the elapsed-realtime clock. */
public final class Holding implements SosStateThree {
    public final long sinceMs;
    public final long holdMs;

    public Holding(long sinceMs, long holdMs) {
        this.sinceMs = sinceMs;
        this.holdMs = holdMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Holding)) return false;
        Holding other = (Holding) obj;
        if (this.sinceMs != other.sinceMs) return false;
        return this.holdMs == other.holdMs;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.sinceMs);
        // Standard 31-multiplier combination; for example, sinceMs 1 and holdMs 2 give 1 * 31 + 2
        // = 33.
        return (result * 31) + Long.hashCode(this.holdMs);
    }

    @Override
    public String toString() {
        return "Holding(sinceMs=" + this.sinceMs + ", holdMs=" + this.holdMs + ")";
    }
}
