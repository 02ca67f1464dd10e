package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;

/**
 * Slot 2 of the DeviceKey vtable: method 0, called from native code.
 */
public interface UniffiCallbackInterfaceDeviceKeyMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer out_buf, UniffiRustCallStatus status);
}
