package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 7 of the MessagingListener vtable: method 5, called from native code.
 */
public interface UniffiCallbackInterfaceMessagingListenerMethod5 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue messageId,
            long bytesRead,
            RustBuffer.ByValue data,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
