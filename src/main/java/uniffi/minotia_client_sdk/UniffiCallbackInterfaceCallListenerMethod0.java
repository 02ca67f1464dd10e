package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 2 of the CallListener vtable: method 0, called from native code.
 */
public interface UniffiCallbackInterfaceCallListenerMethod0 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiArgsData,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
