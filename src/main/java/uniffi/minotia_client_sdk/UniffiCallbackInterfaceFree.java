package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;

/**
 * Vtable slot 0: native code drops its handle to a Java object.
 */
public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle);
}
