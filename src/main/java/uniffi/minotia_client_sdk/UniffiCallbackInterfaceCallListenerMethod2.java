package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 4 of the CallListener vtable: method 2, called from native code.
 */
public interface UniffiCallbackInterfaceCallListenerMethod2 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiArgsData,
            RustBuffer.ByValue uniffiArg1Data,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
