package unnamed;

import java.util.Formatter;

/**
 * One column of codewords of a PDF417 symbol, one slot per image row of its bounding box.
 */
public class CodewordColumn {
    public final Quadrangle boundingBox;
    public final CodewordBlock[] slots;

    public CodewordColumn(Quadrangle boundingBox) {
        this.boundingBox = new Quadrangle(boundingBox);
        this.slots = new CodewordBlock[boundingBox.maxY - boundingBox.minY + 1];
    }

    @Override
    public String toString() {
        try (Formatter formatter = new Formatter()) {
            int row = 0;
            for (CodewordBlock codeword : slots) {
                if (codeword == null) {
                    formatter.format("%3d:    |   %n", row++);
                    continue;
                }
                formatter.format("%3d: %3d|%3d%n", row++, codeword.rowNumber, codeword.value);
            }
            return formatter.toString();
        }
    }
}
