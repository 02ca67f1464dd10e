package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 16 of the RadioListener vtable: method 14, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod14 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue ui,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
