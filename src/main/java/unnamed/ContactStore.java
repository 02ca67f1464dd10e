/*
 * Holds a static key provider and two helpers for the contacts file. reportFailure logs a warning
 * naming the failed operation and the exception's class, and deleteContactsFile removes
 * contacts.bin from the app's files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ContactStore {
    public static final CipherProvider keystoreKeyProvider;

    static {
        ContactStore contactStore = new ContactStore();
        keystoreKeyProvider = new CipherProvider(new AudioSettings(contactStore, ContactStore.class, "keystoreKey", "keystoreKey()Ljavax/crypto/SecretKey;", 0, (byte) 1));
    }

    public static void reportFailure(String operation, Exception e) {
        String message = MiscUtils.logConcat("contacts ", operation, " failed: ", e.getClass().getSimpleName(), "ContactStore");
        LogUploader logUploader = LogUploader.INSTANCE;
        LogUploader.log('W', "ContactStore", message);
    }

    public static void deleteContactsFile(Context context) {
        File file = new File(context.getFilesDir(), "contacts.bin");
        // File.delete returns false when nothing was removed, so StorageQuota.disable runs only
        // after an actual deletion.
        if (file.delete()) {
            StorageQuota storageQuota = StorageQuota.INSTANCE;
            StorageQuota.disable();
        }
    }
}
