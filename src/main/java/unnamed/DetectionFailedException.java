package unnamed;

/**
 * Shared singleton thrown when detection fails; it carries an empty stack trace.
 */
public final class DetectionFailedException extends AttemptFailedException {

    /**
     * One shared instance; it carries no stack trace, so a trace never shows where it was thrown.
     */
    public static final DetectionFailedException INSTANCE;

    static {
        DetectionFailedException e = new DetectionFailedException();
        e.setStackTrace(AttemptFailedException.NO_TRACE);
        INSTANCE = e;
    }
}
