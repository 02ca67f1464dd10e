/*
 * Value type pairing a target id with a TalkReason; equality and hash use both fields, and reason
 * is compared by reference.
 */
package unnamed;

import uniffi.minotia_client_sdk.TalkReason;

/** Talk is happening on another target, for the given reason. */
public final class ElsewhereTarget implements LocationTarget {

    public final long target;

    public final TalkReason reason;

    public ElsewhereTarget(long target, TalkReason reason) {
        // Rejects a null reason with NullPointerException.
        reason.getClass();
        this.target = target;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ElsewhereTarget o)) return false;
        if (target != o.target) return false;
        return reason == o.reason;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, matching the fields equals compares.
        int result = Long.hashCode(target);
        result = 31 * result + reason.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The target prints unsigned, so -1 shows as 18446744073709551615.
        return "Elsewhere(target=" + MathUtils.toUnsignedString(target, 10) + ", reason=" + reason + ")";
    }
}
