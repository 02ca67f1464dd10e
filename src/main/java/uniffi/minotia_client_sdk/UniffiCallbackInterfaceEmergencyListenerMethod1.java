package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 3 of the EmergencyListener vtable: method 1, called from native code.
 */
public interface UniffiCallbackInterfaceEmergencyListenerMethod1 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue value,
            Pointer pointer,
            UniffiRustCallStatus status);
}
