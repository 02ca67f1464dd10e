package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 3 of the MonitorListener vtable: method 1, called from native code.
 */
public interface UniffiCallbackInterfaceMonitorListenerMethod1 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue data,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
