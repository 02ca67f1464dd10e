package unnamed;

/**
 * Base of the decoders' failures: nothing found, a bad format or a failed checksum. A failed
 * attempt is routine (most camera frames hold no code), so the subclasses throw shared instances
 * that carry no stack trace; filling one in for every frame would cost more than the decode.
 */
public abstract class AttemptFailedException extends Exception {
    /**
     * Set by unit tests that want a fresh exception, with its own trace, for every failure.
     */
    public static boolean SECRET_FOR_UNITTEST = false;

    /** The empty trace the shared instances carry. */
    public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

    protected AttemptFailedException() {
    }

    protected AttemptFailedException(Throwable cause) {
        super(cause);
    }

    /** Skips the costly walk of the stack; the shared instances never need one. */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
