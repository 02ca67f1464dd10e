package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 8 of the RadioListener vtable: method 6, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod6 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue clip,
            RustBuffer.ByValue audio,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
