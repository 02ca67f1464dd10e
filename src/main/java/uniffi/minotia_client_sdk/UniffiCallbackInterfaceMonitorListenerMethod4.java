package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 6 of the MonitorListener vtable: method 4, called from native code.
 */
public interface UniffiCallbackInterfaceMonitorListenerMethod4 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue video,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
