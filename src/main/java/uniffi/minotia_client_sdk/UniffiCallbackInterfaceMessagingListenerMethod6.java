package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 8 of the MessagingListener vtable: method 6, called from native code.
 */
public interface UniffiCallbackInterfaceMessagingListenerMethod6 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue transfer,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
