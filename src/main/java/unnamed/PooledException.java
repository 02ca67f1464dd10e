/*
 * Provides an AttemptFailedException with one shared instance whose stack trace is set to NO_TRACE
 * at class load; getInstance returns that shared object, or a fresh one when SECRET_FOR_UNITTEST
 * is set.
 */
package unnamed;

public final class PooledException
        extends AttemptFailedException {
    public static final PooledException PREALLOCATED;

    public PooledException() {
    }

    public PooledException(Throwable throwable) {
        super(throwable);
    }

    public static PooledException getInstance() {
        if (SECRET_FOR_UNITTEST) {
            return new PooledException();
        }
        return PREALLOCATED;
    }

    static {
        PREALLOCATED = new PooledException();
        PooledException.PREALLOCATED.setStackTrace(NO_TRACE);
    }
}
