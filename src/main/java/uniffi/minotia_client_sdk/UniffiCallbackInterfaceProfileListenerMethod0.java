package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 2 of the ProfileListener vtable: method 0, called from native code.
 */
public interface UniffiCallbackInterfaceProfileListenerMethod0 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiSerializedArgs,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
