package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;

/**
 * Slot 3 of the DeviceKey vtable: method 1, called from native code.
 */
public interface UniffiCallbackInterfaceDeviceKeyMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer out_buf, UniffiRustCallStatus status);
}
