package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 5 of the RadioListener vtable: method 3, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod3 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue arg0,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
