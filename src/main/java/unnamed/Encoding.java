package unnamed;

/**
 * Reads a GS1 DataBar Expanded payload that starts with a compressed GTIN and a weight
 * (ModeEncoding: AI 3103, 3202 or 3203). The bits of information are read most significant first.
 * A subclass says how the weight field maps to its AI (appendSuffix) and to the printed weight
 * (stripOffset).
 */
public abstract class Encoding {
    public final BitArray information;

    public Encoding(BitArray information) {
        this.information = information;
    }

    /** The AI in brackets for this raw weight, e.g. "(3103)". */
    public abstract void appendSuffix(StringBuilder builder, int weight);

    /** The weight to print for this raw weight. */
    public abstract int stripOffset(int weight);

    /** The whole payload as bracketed AIs and their values. */
    public abstract String encode() throws DetectionFailedException;

    /** The unsigned number held in bits [position, position + bits). */
    public final int numericValue(int position, int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (this.information.get(position + i)) {
                value |= 1 << (bits - i - 1);
            }
        }
        return value;
    }

    /**
     * "(01)" and the 14-digit GTIN: indicator digit 9, twelve digits from four 10-bit blocks
     * starting at position, each printed as three digits, then the mod-10 check digit.
     */
    public final void appendBlock(StringBuilder builder, int position) {
        builder.append("(01)");
        int start = builder.length();
        builder.append('9');
        for (int i = 0; i < 4; i++) {
            int block = numericValue(position + 10 * i, 10);
            if (block / 100 == 0) {
                builder.append('0');
            }
            if (block / 10 == 0) {
                builder.append('0');
            }
            builder.append(block);
        }
        // Weights 3 and 1 alternate from the first of the 13 digits.
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = builder.charAt(start + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        int check = 10 - sum % 10;
        builder.append(check == 10 ? 0 : check);
    }

    /** The weight field of bits bits at position: its AI, then the weight as six digits. */
    public final void appendField(StringBuilder builder, int position, int bits) {
        int raw = numericValue(position, bits);
        appendSuffix(builder, raw);
        int weight = stripOffset(raw);
        int divisor = 100000;
        for (int i = 0; i < 5; i++) {
            if (weight / divisor == 0) {
                builder.append('0');
            }
            divisor /= 10;
        }
        builder.append(weight);
    }
}
