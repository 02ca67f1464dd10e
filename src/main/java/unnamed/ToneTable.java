package unnamed;

/** Splits each packed entry into eight runs of equal bits, lowest bits last, each run length scaled by 1/17. */
public abstract class ToneTable {
    public static final float[][] runLengths = new float[2787][8];

    static {
        for (int i = 0; i < 2787; i++) {
            int i2 = com.google.zxing.pdf417.PDF417Common.SYMBOL_TABLE[i];
            int i3 = i2 & 1;
            int i4 = 0;
            while (i4 < 8) {
                float f = 0.0f;
                int i5;
                while (true) {
                    i5 = i2 & 1;
                    if (i5 != i3) {
                        break;
                    }
                    f += 1.0f;
                    i2 >>= 1;
                }
                // Runs fill from index 7 down, so the lowest run lands last. For example, low bits
                // ...0011 give runLengths[i][7] = 2/17.
                runLengths[i][7 - i4] = f / 17.0f;
                i4++;
                i3 = i5;
            }
        }
    }
}
