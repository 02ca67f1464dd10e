package unnamed;

import java.util.List;

/**
 * The lines of one log upload, the lowest and highest sequence number among them (null when no
 * line carries one), and the sequence ranges after the cursor that are missing from the files.
 */
public final class LogBatch {
    public final List lines;
    public final Long firstSeq;
    public final Long lastSeq;
    /** LongInterval ranges, in ascending order. */
    public final List gaps;

    public LogBatch(List lines, Long firstSeq, Long lastSeq, List gaps) {
        this.lines = lines;
        this.firstSeq = firstSeq;
        this.lastSeq = lastSeq;
        this.gaps = gaps;
    }
}
