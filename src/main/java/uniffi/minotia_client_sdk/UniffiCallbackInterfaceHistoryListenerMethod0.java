package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 2 of the HistoryListener vtable: method 0, called from native code.
 */
public interface UniffiCallbackInterfaceHistoryListenerMethod0 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue value,
            Pointer pointer,
            UniffiRustCallStatus status);
}
