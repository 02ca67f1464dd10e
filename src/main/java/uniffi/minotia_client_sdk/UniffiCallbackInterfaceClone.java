package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;

/**
 * Vtable slot 1: native code asks for a second handle to the same Java object.
 */
public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle);
}
