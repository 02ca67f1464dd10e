package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 14 of the RadioListener vtable: method 12, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod12 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue channels,
            RustBuffer.ByValue grants,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
