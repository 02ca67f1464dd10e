package uniffi.minotia_client_sdk;

/**
 * Signs with the device certificate's key.
 * Methods are in vtable order.
 */
public interface CertificateSigner {
    byte[] sign(byte[] data);
}
