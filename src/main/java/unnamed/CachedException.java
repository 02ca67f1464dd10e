package unnamed;

/**
 * Thrown when a symbol was read but its check character or checksum does not match.
 */
public final class CachedException extends AttemptFailedException {
    public static final CachedException INSTANCE;

    static {
        CachedException e = new CachedException();
        e.setStackTrace(NO_TRACE);
        INSTANCE = e;
    }

    /** Outside unit tests every caller gets the shared instance. */
    public static CachedException getInstance() {
        return SECRET_FOR_UNITTEST ? new CachedException() : INSTANCE;
    }
}
