package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 3 of the CaptionListener vtable: method 1, called from native code.
 */
public interface UniffiCallbackInterfaceCaptionListenerMethod1 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiArgsData,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
