package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 15 of the RadioListener vtable: method 13, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod13 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue text,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
