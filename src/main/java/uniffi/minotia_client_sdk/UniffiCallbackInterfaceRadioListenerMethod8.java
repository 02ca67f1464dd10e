package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 10 of the RadioListener vtable: method 8, called from native code.
 */
public interface UniffiCallbackInterfaceRadioListenerMethod8 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue clipUid,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
