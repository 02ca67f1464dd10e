package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 7 of the MonitorListener vtable: method 5, called from native code.
 */
public interface UniffiCallbackInterfaceMonitorListenerMethod5 extends Callback {
    void callback(
            long uniffiHandle,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
