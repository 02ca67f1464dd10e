/*
 * Keeps one static CipherProvider, built in the static initializer around a reference to
 * keystoreKey. It also logs failed outbox operations as warnings tagged ClipStore, naming only the
 * exception class and not its message.
 */
package unnamed;

public final class ClipStoreLog {
    public static final CipherProvider keystoreLazy;

    static {
        ClipStoreLog owner = new ClipStoreLog();
        keystoreLazy = new CipherProvider(new AudioSettings(owner, ClipStoreLog.class, "keystoreKey", "keystoreKey()Ljavax/crypto/SecretKey;", 0, (byte) 0));
    }

    public static void logOutboxFailure(String op, Exception e) {
        String message = MiscUtils.logConcat("outbox ", op, " failed: ", e.getClass().getSimpleName(), "ClipStore");
        LogUploader instance = LogUploader.INSTANCE;
        LogUploader.log('W', "ClipStore", message);
    }
}
