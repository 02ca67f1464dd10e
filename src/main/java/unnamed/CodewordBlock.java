package unnamed;

/**
 * Two PDF417 records in one class, by kind. Kind 0 is the symbol's metadata read from a row
 * indicator column: its column count, the row count in two parts and the error correction level;
 * rowNumber holds the whole row count and value the lower part. Any other kind is one codeword
 * found in the image: its start and end x, its cluster bucket and its value; rowNumber is the row
 * it belongs to, or -1 until known.
 */
public final class CodewordBlock {
    public final byte kind;
    public final int value;
    public int rowNumber;

    public final int columnCount;
    public final int upperRowCount;
    public final int errorLevel;

    public final int startX;
    public final int endX;
    public final int bucket;

    public CodewordBlock(int first, int second, int third, int fourth, byte kind) {
        this.kind = kind;
        if (kind == 0) {
            this.columnCount = first;
            this.upperRowCount = second;
            this.value = third;
            this.errorLevel = fourth;
            this.rowNumber = second + third;
            this.startX = 0;
            this.endX = 0;
            this.bucket = 0;
        } else {
            this.startX = first;
            this.endX = second;
            this.bucket = third;
            this.value = fourth;
            this.rowNumber = -1;
            this.columnCount = 0;
            this.upperRowCount = 0;
            this.errorLevel = 0;
        }
    }

    /**
     * Sets the row of a codeword of a row indicator column: three rows per value step of 30,
     * and the bucket (0, 3 or 6) picks the row within them.
     */
    public void updateRowNumber() {
        this.rowNumber = (this.value / 30) * 3 + this.bucket / 3;
    }

    @Override
    public String toString() {
        return this.rowNumber + "|" + this.value;
    }
}
