package unnamed;

/**
 * A chunk of our own playout (a tone) as the capture sees it: when it plays out of the speaker,
 * on the elapsedRealtime clock, so that the microphone frames recorded meanwhile can be muted.
 * id is the playout track, sequence counts the chunks; trimmed and endOk say that the start and
 * the end come from a real playback timestamp; ended says endTime is known.
 */
public final class CaptureStatus {
    public final long id;
    public final long sequence;
    public final long startTime;
    public final long endTime;
    public final boolean trimmed;
    public final boolean endOk;
    public final boolean ended;

    public CaptureStatus(long id, long sequence, long startTime, long endTime, boolean trimmed, boolean endOk, boolean ended) {
        this.id = id;
        this.sequence = sequence;
        this.startTime = startTime;
        this.endTime = endTime;
        this.trimmed = trimmed;
        this.endOk = endOk;
        this.ended = ended;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptureStatus)) {
            return false;
        }
        CaptureStatus that = (CaptureStatus) other;
        return this.id == that.id && this.sequence == that.sequence && this.startTime == that.startTime
                && this.endTime == that.endTime && this.trimmed == that.trimmed && this.endOk == that.endOk
                && this.ended == that.ended;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.sequence);
        result = result * 31 + Long.hashCode(this.startTime);
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + Boolean.hashCode(this.trimmed);
        result = result * 31 + Boolean.hashCode(this.endOk);
        return result * 31 + Boolean.hashCode(this.ended);
    }

    @Override
    public String toString() {
        return "CaptureStatus(id=" + this.id + ", sequence=" + this.sequence + ", startTime=" + this.startTime
                + ", endTime=" + this.endTime + ", trimmed=" + this.trimmed + ", endOk=" + this.endOk
                + ", ended=" + this.ended + ")";
    }
}
