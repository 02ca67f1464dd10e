/*
 * Immutable value holding a target, a setting, a priority flag and an optional seconds-left count.
 * Equality and hashing cover all four fields, and toString formats target and setting through
 * MathUtils.toUnsignedString in base 10.
 */
package unnamed;

public final class HeldState implements LocationTarget {
    public final long setting;
    public final long target;
    public final boolean priority;
    public final Long secondsLeft;

    /**
     * The arguments run target then setting, the reverse of the field declaration order, so
     * callers must not swap them.
     */
    public HeldState(long target, long setting, boolean priority, Long secondsLeft) {
        this.target = target;
        this.setting = setting;
        this.priority = priority;
        this.secondsLeft = secondsLeft;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeldState)) {
            return false;
        }
        HeldState heldState = (HeldState) obj;
        // secondsLeft may be null (hashCode allows for that), so it is compared through
        // Objects2.areEqual rather than by reference.
        if (this.target != heldState.target || this.setting != heldState.setting || this.priority != heldState.priority || !Objects2.areEqual(this.secondsLeft, heldState.secondsLeft)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.target;
        // Folds the 64-bit target into an int by XOR-ing its high half onto its low half, then
        // scales by 31 before the other fields are mixed in.
        int i = ((int) (j ^ (j >>> 32))) * 31;
        int hashBoolCombine = MiscUtils.hashBoolCombine(MiscUtils.hashLongCombine(this.setting, i, 31), 31, this.priority);
        Long l = this.secondsLeft;
        // A null secondsLeft adds 0 to the hash.
        return hashBoolCombine + (l == null ? 0 : l.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Held(target=");
        sb.append(MathUtils.toUnsignedString(this.target, 10));
        sb.append(", setting=");
        sb.append(MathUtils.toUnsignedString(this.setting, 10));
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", secondsLeft=");
        sb.append(this.secondsLeft);
        sb.append(")");
        return sb.toString();
    }
}
