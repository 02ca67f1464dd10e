package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 2 of the OwnDevicesListener vtable: method 0, called from native code.
 */
public interface UniffiCallbackInterfaceOwnDevicesListenerMethod0 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiSerializedArgs,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
