package unnamed;

import java.io.IOException;

/** The update download gave up after its attempts; the message says why and how far it got. */
public final class UpdateException extends IOException {
    public UpdateException(String message) {
        super(message);
    }
}
