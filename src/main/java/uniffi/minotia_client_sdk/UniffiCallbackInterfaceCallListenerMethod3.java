package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 5 of the CallListener vtable: method 3, called from native code.
 */
public interface UniffiCallbackInterfaceCallListenerMethod3 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiArgsData,
            RustBuffer.ByValue uniffiArg1Data,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
