package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 7 of the CallListener vtable: method 5, called from native code.
 */
public interface UniffiCallbackInterfaceCallListenerMethod5 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiArgsData,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
