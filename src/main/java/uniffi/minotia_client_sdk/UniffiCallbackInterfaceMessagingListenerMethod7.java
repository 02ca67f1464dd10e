package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 9 of the MessagingListener vtable: method 7, called from native code.
 */
public interface UniffiCallbackInterfaceMessagingListenerMethod7 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue buffer,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
