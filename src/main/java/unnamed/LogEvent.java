package unnamed;

/** A recovery action that only writes a line to the log. */
public final class LogEvent implements StepCommand {
    public final String message;

    public LogEvent(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LogEvent)) return false;
        return this.message.equals(((LogEvent) obj).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Log(message=" + this.message + ")";
    }
}
