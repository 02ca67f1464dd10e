package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 2 of the MessagingListener vtable: method 0, called from native code.
 */
public interface UniffiCallbackInterfaceMessagingListenerMethod0 extends Callback {
    void callback(
            long uniffiHandle,
            byte available,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
