package unnamed;

import java.io.Serializable;

/**
 * Value triple. equals and hashCode cover all three fields, and any of them may be null.
 */
public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple that = (Triple) other;
        if (!Intrinsics.areEqual(this.first, that.first) || !Intrinsics.areEqual(this.second, that.second) || !Intrinsics.areEqual(this.third, that.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // The hash is (h(first)*31 + h(second))*31 + h(third), with null counted as 0. For
        // example, hashes 1, 2 and 3 give 1026.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        int combined = (result + (second == null ? 0 : second.hashCode())) * 31;
        Object third = this.third;
        return combined + (third != null ? third.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
