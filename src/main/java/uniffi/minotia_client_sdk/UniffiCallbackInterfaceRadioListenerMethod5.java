package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 7 of the RadioListener vtable: method 5, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod5 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue mode,
            RustBuffer.ByValue reason,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
