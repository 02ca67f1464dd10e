/*
 * Immutable step holding a direction, a millisecond time and a key-event flag; equals compares all
 * three fields and toString prints them.
 */
package unnamed;

public final class KeyStep {
    public final boolean keyEvent;

    public final int direction;

    public final long atMs;

    public KeyStep(int direction, long atMs, boolean keyEvent) {
        this.keyEvent = keyEvent;
        this.direction = direction;
        this.atMs = atMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof KeyStep)) return false;
        KeyStep other = (KeyStep) o;
        if (this.keyEvent != other.keyEvent) return false;
        if (this.direction != other.direction) return false;
        return this.atMs == other.atMs;
    }

    @Override
    public final int hashCode() {
        // hashCode folds in the same three fields equals compares, starting from keyEvent times
        // 31.
        int result = Boolean.hashCode(this.keyEvent) * 31;
        int combined = MiscUtils.hashIntCombine(this.direction, result, 31);
        return Long.hashCode(this.atMs) + combined;
    }

    @Override
    public final String toString() {
        return "Step(keyEvent=" + this.keyEvent + ", direction=" + this.direction + ", atMs=" + this.atMs + ')';
    }
}
