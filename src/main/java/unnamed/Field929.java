/*
 * Arithmetic in the integers modulo 929, a prime, using exp and log tables built from powers of 3.
 * Multiply and inverse turn into adding and negating exponents modulo 928; zero is handled apart
 * because it has no logarithm. The shared INSTANCE also holds the constant 0 and 1 values wrapped
 * as BitDecoder.
 */
package unnamed;

public final class Field929 {

    public static final Field929 INSTANCE = new Field929();
    public final int[] expTable;
    public final int[] logTable;
    public final BitDecoder zero;
    public final BitDecoder one;

    public Field929() {
        this.expTable = new int[929];
        this.logTable = new int[929];

        // Initialize exponentiation table
        int tempResult = 1;
        for (int a = 0; a < 929; a++) {
            this.expTable[a] = tempResult;
            // expTable[i] is 3^i mod 929: 1, 3, 9, 27 and so on.
            tempResult = (tempResult * 3) % 929;
        }

        // Initialize logarithm table
        for (int b = 0; b < 928; b++) {
            // Exponent 928 is left out because 3^928 wraps back to 1, which already has log 0.
            // logTable[0] is never set meaningfully.
            this.logTable[this.expTable[b]] = b;
        }

        // Initialize zero and one constants
        this.zero = new BitDecoder(this, new int[]{0});
        this.one = new BitDecoder(this, new int[]{1});
    }

    public int add(int a, int b) {
        // Operands are assumed to lie in 0..928.
        return (a + b) % 929;
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        } else {
            // Since 3^928 is 1, the inverse is 3^(928 - log a). For example, inverse(3) is 3^927,
            // which is 310, because 3*310 = 930 ≡ 1.
            int exponent = 928 - this.logTable[a];
            return this.expTable[exponent];
        }
    }

    public int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            // For example, 3*9 adds logs 1 and 2 to get exponent 3, giving 27.
            int exponent = (this.logTable[a] + this.logTable[b]) % 928;
            return this.expTable[exponent];
        } else {
            return 0;
        }
    }
}
