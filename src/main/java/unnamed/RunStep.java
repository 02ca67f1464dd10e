/*
 * Command that wraps one step to run. Equality compares the step by reference, while the hash uses
 * the step's own hashCode.
 */
package unnamed;

public final class RunStep implements StepCommand {
    public final Step step;

    public RunStep(Step step) {
        this.step = step;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RunStep)) return false;
        return this.step == ((RunStep) obj).step;
    }

    @Override
    public int hashCode() {
        return this.step.hashCode();
    }

    @Override
    public String toString() {
        return "Run(step=" + this.step + ")";
    }
}
