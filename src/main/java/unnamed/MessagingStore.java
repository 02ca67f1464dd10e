/*
 * Holds process-wide messaging state: a shared repository reference, a concurrent set of pending
 * keys, a single-thread I/O executor, the sign-out wipe flag and listeners. getOrCreateKey returns
 * the named AES key from the Android Keystore and generates a 256-bit GCM key for encryption and
 * decryption the first time. Any failure is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.security.Key;
import java.security.KeyStore;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public abstract class MessagingStore {

    /**
     * volatile so a repository set on one thread is seen by readers on others.
     */
    public static volatile MessageRepository instance;
    public static final ConcurrentHashMap.KeySetView pendingKeys;
    public static final ExecutorService ioExecutor;
    /**
     * Whether a sign-out wipes the stored messages when the core is absent or cannot answer;
     * wiping is the default so no messages outlive the account.
     */
    public static boolean wipeOnSignOut = true;
    /** Told (onChanged) when the messages are cleared. */
    public static final LinkedHashSet listeners = new LinkedHashSet();

    static {
        ConcurrentHashMap.KeySetView keySetView = ConcurrentHashMap.newKeySet();
        pendingKeys = keySetView;
        // One thread means submitted I/O tasks run one at a time, in submission order.
        ExecutorService executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 0));
        ioExecutor = executorService;
    }

    public static void logFailure(String string, Exception exception) {
        String message = MiscUtils.logConcat("messages ", string, " failed: ", exception.getClass().getSimpleName(), "MessagingStore");
        LogUploader.log('W', "MessagingStore", message);
    }

    public static SecretKey getOrCreateKey(String string) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            SecretKey secretKey = null;
            // The Android keystore must be loaded, with a null parameter, before entries can be
            // read.
            keyStore.load(null);
            Key key = keyStore.getKey(string, null);
            // An entry under this alias that is not a secret key falls through to generating a new
            // key under the same alias.
            if (key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            }
            if (secretKey != null) return secretKey;
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines encrypt and decrypt; GCM runs without padding.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(string, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            keyGenerator.init(keyGenParameterSpec);
            return keyGenerator.generateKey();
        } catch (Throwable thrown) {
            // sneakyThrow itself throws; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
