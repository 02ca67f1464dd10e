package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.ptr.LongByReference;

/**
 * Slot 2 of the SocketBinder vtable: method 0, called from native code.
 */
public interface UniffiCallbackInterfaceSocketBinderMethod0 extends Callback {
    void callback(
            long uniffiHandle,
            byte interfaceId,
            int mediaPath,
            LongByReference outReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
