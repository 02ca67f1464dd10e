package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot 5 of the MonitorListener vtable: method 3, called from native code.
 */
public interface UniffiCallbackInterfaceMonitorListenerMethod3 extends Callback {
    void callback(
            long uniffiHandle,
            byte transmit,
            Pointer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
