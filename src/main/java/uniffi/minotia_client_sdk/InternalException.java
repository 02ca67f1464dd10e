package uniffi.minotia_client_sdk;

/**
 * Unexpected failures of the binding or of the native side. Unchecked, so that any call may
 * raise it without declaring it.
 */
public class InternalException extends RuntimeException {
    public InternalException(String message) {
        super(message);
    }
}
