package unnamed;

/**
 * Log lines of the capture thread about our own playout: each new playout chunk once, and the
 * start of muting for each chunk. Each method gives null when there is nothing new to log.
 */
public final class CaptureLogger {
    /** The playout status last logged. */
    public CaptureStatus lastStatus;
    /** Sequence of the chunk muting was last logged for. */
    public long mutedSequence = Long.MIN_VALUE;

    /** A line when the playout status differs from the one last logged. */
    public final String status(CaptureStatus status) {
        if (status == null || status.equals(this.lastStatus)) {
            return null;
        }
        this.lastStatus = status;
        StringBuilder line = new StringBuilder("playout chunk ").append(status.sequence).append(" from ")
                .append(status.startTime);
        if (!status.trimmed) {
            line.append(" (estimated)");
        }
        if (status.ended) {
            line.append(" to ").append(status.endTime);
            if (!status.endOk) {
                line.append(" (estimated)");
            }
        } else {
            line.append(", playing");
        }
        return line.toString();
    }

    /**
     * A line when capture starts muting over a chunk; timed says the frame time came from the
     * recorder's timestamp rather than from the buffer length.
     */
    public final String describeTransition(CaptureStatus status, boolean timed) {
        if (status.sequence == this.mutedSequence) {
            return null;
        }
        this.mutedSequence = status.sequence;
        return "capture muted over playout chunk " + status.sequence + (timed ? "" : ", frame time estimated");
    }
}
