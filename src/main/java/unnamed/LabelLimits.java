package unnamed;

/** How long an option label may be on the Siyata display; longer labels are cut to fit. */
public final class LabelLimits {
    public final int labelMax;

    public LabelLimits(int labelMax) {
        this.labelMax = labelMax;
    }
}
