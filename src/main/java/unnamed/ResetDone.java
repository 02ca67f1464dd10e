package unnamed;

/** A recovery round has ended: the cellular request it may hold is released. */
public final class ResetDone implements StepCommand {
    public static final ResetDone INSTANCE = new ResetDone();

    private ResetDone() {
    }

    @Override
    public String toString() {
        return "Done";
    }
}
