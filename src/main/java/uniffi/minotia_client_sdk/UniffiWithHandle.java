package uniffi.minotia_client_sdk;

/**
 * Selects the constructor that wraps a handle the native side handed over.
 */
public final class UniffiWithHandle {
    public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

    private UniffiWithHandle() {
    }
}
