package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 4 of the EmergencyListener vtable: method 2, called from native code.
 */
public interface UniffiCallbackInterfaceEmergencyListenerMethod2 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue value,
            Pointer pointer,
            UniffiRustCallStatus status);
}
