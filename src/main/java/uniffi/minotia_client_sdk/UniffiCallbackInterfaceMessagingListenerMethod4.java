package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 6 of the MessagingListener vtable: method 4, called from native code.
 */
public interface UniffiCallbackInterfaceMessagingListenerMethod4 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue messageId,
            long bytesRead,
            int progress,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
