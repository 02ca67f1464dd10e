/*
 * Adds a fixed 8-character nonce in front of strings and strips it off again; the constructor
 * rejects any nonce of another length.
 */
package unnamed;

public final class NonceTag {
    public static final LazyValue codec;
    public final String nonce;

    static {
        codec = new LazyValue(new LazyInitializer((byte) 17));
    }

    public NonceTag(String nonce) {
        this.nonce = nonce;
        if(nonce.length() != 8) {
            Assertions.fail("nonce must be 8 characters");
            throw null;
        }
    }

    public final String stripNonce(String s) {
        // Returns null for null, for strings of 8 or fewer characters, and for strings without the
        // prefix (case-sensitive). For example, nonce "abcdefgh" with "abcdefghX" gives "X".
        return s == null || s.length() <= 8 || !StringUtils.startsWith(s, this.nonce, false) ? null : s.substring(8);
    }

    public final String addNonce(String s) {
        return this.nonce + s;
    }
}
