package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 3 of the MessagingListener vtable: method 1, called from native code.
 */
public interface UniffiCallbackInterfaceMessagingListenerMethod1 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue conversation,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
