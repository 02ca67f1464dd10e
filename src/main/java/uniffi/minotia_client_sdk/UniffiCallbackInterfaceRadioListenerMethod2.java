package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 4 of the RadioListener vtable: method 2, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod2 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue arg0,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
