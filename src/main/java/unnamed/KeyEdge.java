/*
 * An immutable value that pairs a key direction with a long-press flag. equals, hashCode and
 * toString are all based on both fields.
 */
package unnamed;

public final class KeyEdge {
    public final boolean up;
    public final boolean isLong;

    public KeyEdge(boolean up, boolean isLong) {
        this.up = up;
        this.isLong = isLong;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyEdge) {
            KeyEdge keyEdge = (KeyEdge) obj;
            if (this.up != keyEdge.up) {
                return false;
            }
            return this.isLong == keyEdge.isLong;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, up=true and
        // long=false hash to 1231*31+1237 = 39398.
        return Boolean.hashCode(this.isLong) + (Boolean.hashCode(this.up) * 31);
    }

    @Override
    public final String toString() {
        return "KeyEdge(up=" + this.up + ", long=" + this.isLong + ")";
    }
}
