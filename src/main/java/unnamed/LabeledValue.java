package unnamed;

public final class LabeledValue extends TypedEntry {
    /** The current code associated. */
    public final int code;
    public final String label;
    /** The boolean to indicate if there is a code entry. */
    public final boolean hasCode;

    public LabeledValue(int type, int code, String label) {
        super(type);
        this.hasCode = true;
        this.code = code;
        this.label = label; }

    /**
     * code is 0 here; check hasCode to tell a missing code from a real 0.
     */
    public LabeledValue(int type, String label) {
        super(type);
        this.label = label;
        this.hasCode = false;
        this.code = 0; }

}
