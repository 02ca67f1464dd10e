package unnamed;

import java.util.Objects;

/** A party offered for a call back, with the time we last had to do with it. */
public final class CallSuggestion {
    public final Party target;
    public final long atMs;

    public CallSuggestion(Party target, long atMs) {
        this.target = target;
        this.atMs = atMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallSuggestion)) {
            return false;
        }
        CallSuggestion that = (CallSuggestion) other;
        return Objects.equals(this.target, that.target) && this.atMs == that.atMs;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.target) * 31 + Long.hashCode(this.atMs);
    }

    @Override
    public String toString() {
        return "CallSuggestion(target=" + this.target + ", atMs=" + this.atMs + ")";
    }
}
