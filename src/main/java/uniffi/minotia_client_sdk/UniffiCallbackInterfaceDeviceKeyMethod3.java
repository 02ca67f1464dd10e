package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;

/**
 * Slot 5 of the DeviceKey vtable: method 3, called from native code.
 */
public interface UniffiCallbackInterfaceDeviceKeyMethod3 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue value,
            RustBuffer out_buf,
            UniffiRustCallStatus status);
}
