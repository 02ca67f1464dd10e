package unnamed;

/**
 * One half of an RSS-14 symbol read from a row: its value, its part of the checksum and the
 * finder pattern it was read beside. position counts how often the same value was read again on
 * other rows.
 */
public final class SeekSpan extends IntPair {
    public final int value;
    /** The checksum portion. */
    public final int rank;
    /** The finder pattern. */
    public final TalkgroupSlot listener;
    public int position;

    public SeekSpan(int value, int checksumPortion, TalkgroupSlot finderPattern) {
        super(value, checksumPortion);
        this.value = value;
        this.rank = checksumPortion;
        this.listener = finderPattern;
    }
}
