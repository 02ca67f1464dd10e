/*
 * Pairs a one-byte type tag with a payload; the two-pair constructor always tags 62.
 */
package unnamed;

public final class GpTuple {
    public final byte type;
    public final Object payload;

    public GpTuple(int length, CompactPair compact) {
        // The cast keeps the low 8 bits, so 300 becomes 44.
        type = (byte)length;
        payload = new CompactPair[] { compact };
    }

    public GpTuple(int code, Object body) {
        type = (byte)code;
        payload = body;
    }

    public GpTuple(CompactPair a, CompactPair b) {
        type = 62;
        payload = new CompactPair[] { a, b };
    }
}
