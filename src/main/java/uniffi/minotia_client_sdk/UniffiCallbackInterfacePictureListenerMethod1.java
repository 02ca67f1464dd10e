package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 3 of the PictureListener vtable: method 1, called from native code.
 */
public interface UniffiCallbackInterfacePictureListenerMethod1 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiUsernameArg,
            RustBuffer.ByValue uniffiDataArg,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
