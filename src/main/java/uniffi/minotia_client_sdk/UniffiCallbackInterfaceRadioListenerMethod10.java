package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 12 of the RadioListener vtable: method 10, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod10 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue result,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
