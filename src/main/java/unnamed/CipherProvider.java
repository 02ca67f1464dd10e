package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Seals and opens one store's file with its Android Keystore key (AES/GCM, no padding). A sealed
 * blob is the 12-byte nonce followed by the ciphertext and its 128-bit tag. The key is asked for
 * once, on the first seal or open, through keyRef; a failure there is thrown to the caller and the
 * next use asks again.
 */
public final class CipherProvider {
    public final LazyValue key;

    public CipherProvider(Supplier keyRef) {
        this.key = new LazyValue(keyRef);
    }

    /**
     * Callers catch GeneralSecurityException, ProviderException, IllegalStateException,
     * IllegalArgumentException and IOException alike and treat any of them as "not sealed".
     */
    public final byte[] seal(byte[] plain) throws GeneralSecurityException, IOException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The keystore key chooses the nonce itself; init generates it, so getIV comes after.
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) this.key.get());
        byte[] iv = cipher.getIV();
        byte[] body = cipher.doFinal(plain);
        byte[] sealed = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, sealed, 0, iv.length);
        System.arraycopy(body, 0, sealed, iv.length, body.length);
        return sealed;
    }

    /**
     * A blob shorter than the nonce makes GCMParameterSpec throw IllegalArgumentException; a
     * changed blob or another key fails the tag check (AEADBadTagException).
     */
    public final byte[] open(byte[] sealed) throws GeneralSecurityException, IOException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, (SecretKey) this.key.get(), new GCMParameterSpec(128, sealed, 0, 12));
        return cipher.doFinal(sealed, 12, sealed.length - 12);
    }
}
