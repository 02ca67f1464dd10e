package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 9 of the RadioListener vtable: method 7, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod7 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue clip,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
