package unnamed;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.Signature;
import java.util.List;

import uniffi.minotia_client_sdk.AppAttestProof;
import uniffi.minotia_client_sdk.DeviceKey;
import uniffi.minotia_client_sdk.DeviceKeyException;

/**
 * The Android-keystore device key "minotia-device" as the core's DeviceKey: the private key signs,
 * the certificate and its chain go out as encoded DER.
 */
public final class DeviceCredential implements DeviceKey {
    public final PrivateKey privateKey;
    public final byte[] certificate;
    /** DER of every certificate in keystore order, leaf first. */
    public final List chain;

    public DeviceCredential(PrivateKey privateKey, byte[] certificate, List chain) {
        this.privateKey = privateKey;
        this.certificate = certificate;
        this.chain = chain;
    }

    @Override
    public byte[] certificateDer() {
        return this.certificate;
    }

    @Override
    public List<byte[]> attestationChain() {
        return (List<byte[]>) this.chain;
    }

    /** This device key carries no app attestation. */
    @Override
    public AppAttestProof appAttest() {
        return null;
    }

    @Override
    public byte[] sign(byte[] data) throws DeviceKeyException.SignFailed, DeviceKeyException.Unavailable {
        // The keystore key is an EC key on current devices; an RSA key signs with PKCS#1.
        String algorithm = "RSA".equals(this.privateKey.getAlgorithm()) ? "SHA256withRSA" : "SHA256withECDSA";
        try {
            Signature signature = Signature.getInstance(algorithm);
            signature.initSign(this.privateKey);
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException | ProviderException e) {
            Objects2.logKeyFailure("sign", e);
            throw new DeviceKeyException.SignFailed(e.getClass().getSimpleName());
        } catch (IllegalStateException e) {
            Objects2.logKeyFailure("sign", e);
            throw new DeviceKeyException.Unavailable(e.getClass().getSimpleName());
        }
    }
}
