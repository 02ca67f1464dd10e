package unnamed;

/** An age as a whole amount of one unit, e.g. 3 MINUTES. */
public final class AgeValue {
    public final long amount;
    public final AgeUnit unit;

    public AgeValue(long amount, AgeUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgeValue)) {
            return false;
        }
        AgeValue that = (AgeValue) other;
        return this.amount == that.amount && this.unit == that.unit;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.amount) * 31 + (this.unit == null ? 0 : this.unit.hashCode());
    }

    @Override
    public String toString() {
        return "AgeValue(amount=" + this.amount + ", unit=" + this.unit + ")";
    }
}
