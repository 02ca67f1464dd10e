package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 6 of the RadioListener vtable: method 4, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod4 extends Callback {
    void callback(
            long uniffiHandle,
            long arg0,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
