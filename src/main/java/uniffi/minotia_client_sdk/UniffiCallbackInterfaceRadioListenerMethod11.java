package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 13 of the RadioListener vtable: method 11, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod11 extends Callback {
    void callback(
            long uniffiHandle,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
