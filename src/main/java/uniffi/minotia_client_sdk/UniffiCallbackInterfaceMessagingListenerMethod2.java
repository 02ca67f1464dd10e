package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 4 of the MessagingListener vtable: method 2, called from native code.
 */
public interface UniffiCallbackInterfaceMessagingListenerMethod2 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue callId,
            RustBuffer.ByValue phoneNumber,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
