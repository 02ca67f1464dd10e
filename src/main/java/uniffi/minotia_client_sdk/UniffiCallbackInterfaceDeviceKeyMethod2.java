package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;

/**
 * Slot 4 of the DeviceKey vtable: method 2, called from native code.
 */
public interface UniffiCallbackInterfaceDeviceKeyMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer out_buf, UniffiRustCallStatus status);
}
