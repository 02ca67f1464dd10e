package uniffi.minotia_client_sdk;

/**
 * Objects holding a native handle; destroy releases it.
 */
public interface Disposable {
    void destroy();
}
