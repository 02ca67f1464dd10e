package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 5 of the EmergencyListener vtable: method 3, called from native code.
 */
public interface UniffiCallbackInterfaceEmergencyListenerMethod3 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue value,
            Pointer pointer,
            UniffiRustCallStatus status);
}
