package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 3 of the ProfileListener vtable: method 1, called from native code.
 */
public interface UniffiCallbackInterfaceProfileListenerMethod1 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiSerializedArgs,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
