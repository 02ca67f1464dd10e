package unnamed;

import java.io.Serializable;

/**
 * Value triple. equals and hashCode cover all three fields, and any of them may be null.
 */
public final class ro implements Serializable {
    public final Object a;
    public final Object b;
    public final Object c;

    public ro(Object a, Object b, Comparable c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ro)) {
            return false;
        }
        ro that = (ro) other;
        if (!Intrinsics.areEqual(this.a, that.a) || !Intrinsics.areEqual(this.b, that.b) || !Intrinsics.areEqual(this.c, that.c)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object first = this.a;
        // The hash is (h(a)*31 + h(b))*31 + h(c), with null counted as 0. For example, hashes 1, 2
        // and 3 give 1026.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.b;
        int combined = (result + (second == null ? 0 : second.hashCode())) * 31;
        Object third = this.c;
        return combined + (third != null ? third.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.a + ", " + this.b + ", " + this.c + ")";
    }
}
