package unnamed;

/** A payload with its timestamp. */
public final class Snapshot {
    /**
     * Both fields are mutable and start as 0 and null until assigned.
     */
    public long timestamp;
    public MediaCount payload;
}
