package uniffi.minotia_client_sdk;

import com.sun.jna.Callback;

/**
 * Slot 2 of the CertificateSigner vtable: method 0, called from native code.
 */
public interface UniffiCallbackInterfaceCertificateSignerMethod0 extends Callback {
    void callback(
            long uniffiHandle,
            RustBuffer.ByValue uniffiArgsData,
            RustBuffer uniffiOutReturn,
            UniffiRustCallStatus uniffiCallStatus);
}
