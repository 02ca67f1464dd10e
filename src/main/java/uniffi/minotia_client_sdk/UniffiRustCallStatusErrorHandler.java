package uniffi.minotia_client_sdk;

/**
 * Turns the error buffer of a call that returned UNIFFI_CALL_ERROR into the declared exception.
 */
public interface UniffiRustCallStatusErrorHandler<E extends Exception> {
    E lift(RustBuffer.ByValue error_buf);
}
