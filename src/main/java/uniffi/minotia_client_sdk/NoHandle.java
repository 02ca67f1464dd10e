package uniffi.minotia_client_sdk;

/**
 * Selects the constructor that builds an object without a native handle.
 */
public final class NoHandle {
    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {
    }
}
