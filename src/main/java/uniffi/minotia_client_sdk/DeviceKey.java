package uniffi.minotia_client_sdk;

import java.util.List;

/**
 * The device's hardware-backed key and its attestation.
 * Methods are in vtable order.
 */
public interface DeviceKey {
    byte[] certificateDer();

    List<byte[]> attestationChain();

    /**
     * Null when the device has no app attestation.
     */
    AppAttestProof appAttest();

    byte[] sign(byte[] data) throws DeviceKeyException.SignFailed, DeviceKeyException.Unavailable;
}
