package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 4 of the CaptionListener vtable: method 2, called from native code.
 */
public interface UniffiCallbackInterfaceCaptionListenerMethod2 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiArgsData,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
