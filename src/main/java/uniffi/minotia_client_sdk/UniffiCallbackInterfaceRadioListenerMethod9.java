package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 11 of the RadioListener vtable: method 9, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod9 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue items,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
