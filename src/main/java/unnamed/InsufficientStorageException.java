package unnamed;

import java.io.IOException;

/** The storage quota has no room for the update download; it is not retried. */
public final class InsufficientStorageException extends IOException {
    public InsufficientStorageException(String message) {
        super(message);
    }
}
