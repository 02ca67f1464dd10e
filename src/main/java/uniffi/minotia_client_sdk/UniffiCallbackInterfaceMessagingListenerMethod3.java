package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 5 of the MessagingListener vtable: method 3, called from native code.
 */
public interface UniffiCallbackInterfaceMessagingListenerMethod3 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue message,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
