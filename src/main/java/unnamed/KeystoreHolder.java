/*
 * Reports failures of history operations under the LocalHistory tag. It also builds one static
 * CipherProvider at class load.
 */
package unnamed;

public final class KeystoreHolder {

    public static void logFailure(String action, Exception e) {
        // Only the exception's simple class name goes into the message, not its text.
        String m = MiscUtils.logConcat("history ", action, " failed: ", e.getClass().getSimpleName(), "LocalHistory");
        LogUploader.log('W', "LocalHistory", m);
    }

    public static final CipherProvider keystoreKeyLazy;

    static {
        KeystoreHolder keystoreHolder = new KeystoreHolder();
        // The descriptor refers to a keystoreKey method that returns a javax.crypto.SecretKey.
        keystoreKeyLazy = new CipherProvider(new AudioSettings(keystoreHolder, KeystoreHolder.class, "keystoreKey", "keystoreKey()Ljavax/crypto/SecretKey;", 0, (byte) 3));
    }
}
