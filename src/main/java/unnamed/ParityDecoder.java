/*
 * Reads one column of codeword slots, from the left or right side, and derives a single
 * CodewordBlock from them, then discards the slots that disagree with it. Each codeword's value
 * modulo 30 goes into one of four lists according to its row number modulo 3, with right-side
 * columns shifted by two. The first entry of each list forms the result. decode must run before
 * filterCandidates, because decode refreshes each codeword's rowNumber and the filter then reads
 * it.
 */
package unnamed;

public final class ParityDecoder extends CodewordColumn {
    public final boolean isLeft;

    public ParityDecoder(Quadrangle quadrangle, boolean isLeft) {
        super(quadrangle);
        this.isLeft = isLeft;
    }

    public CodewordBlock decode() {
        CodewordBlock[] codewords = (CodewordBlock[]) this.slots;
        IntList column14High = new IntList();
        IntList column14Low = new IntList();
        IntList column15High = new IntList();
        IntList column15Low = new IntList();
        for (CodewordBlock codeword : codewords) {
            if (codeword == null) continue;
            codeword.updateRowNumber();
            // Example: value 47 gives row 17; cluster 0 records 52, cluster 1 records 5 and 2, and
            // cluster 2 records 18.
            int row = codeword.value % 30;
            int cluster = codeword.rowNumber;
            // On the right side a rowNumber of 4 becomes 6, so that codeword falls in cluster 0
            // instead of cluster 1.
            if (!this.isLeft) {
                cluster += 2;
            }
            switch (cluster % 3) {
                case 0: {
                    column14Low.add(row * 3 + 1);
                    break;
                }
                case 1: {
                    column15Low.add(row / 3);
                    column15High.add(row % 3);
                    break;
                }
                case 2: {
                    column14High.add(++row);
                }
            }
        }
        // Only the first of the values read most often is used. The result is null if any list is
        // empty, or if column14Low plus column15High falls outside 3 to 90.
        if (column14High.values().length == 0 || column14Low.values().length == 0 || column15High.values().length == 0 || column15Low.values().length == 0 || column14High.values()[0] <= 0 || column14Low.values()[0] + column15High.values()[0] < 3 || column14Low.values()[0] + column15High.values()[0] > 90) {
            return null;
        }
        CodewordBlock codewordBlock = new CodewordBlock(column14High.values()[0], column14Low.values()[0], column15High.values()[0], column15Low.values()[0], (byte) 0);
        // Works in place on the slots array, so the column keeps only codewords that agree with
        // the returned block.
        filterCandidates(codewords, codewordBlock);
        return codewordBlock;
    }

    public void filterCandidates(CodewordBlock[] codewords, CodewordBlock mins) {
        for (int i = 0; i < codewords.length; ++i) {
            CodewordBlock codeword = codewords[i];
            if (codeword == null) continue;
            int row = codeword.value % 30;
            int cluster = codeword.rowNumber;
            // A codeword whose row number is above mins.rowNumber is dropped before any cluster
            // test.
            if (cluster > mins.rowNumber) {
                codewords[i] = null;
                continue;
            }
            if (!this.isLeft) {
                cluster += 2;
            }
            // Each cluster must reproduce exactly what decode recorded for it; for example,
            // cluster 0 with row 17 survives only if mins.upperRowCount is 52.
            switch (cluster % 3) {
                case 0: {
                    if (row * 3 + 1 == mins.upperRowCount) break;
                    codewords[i] = null;
                    break;
                }
                case 1: {
                    if (row / 3 == mins.errorLevel && row % 3 == mins.value) break;
                    codewords[i] = null;
                    break;
                }
                case 2: {
                    if (++row == mins.columnCount) break;
                    codewords[i] = null;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "IsLeft: " + this.isLeft + '\n' + super.toString();
    }
}
