/*
 * Helpers for the emergency data file. keystoreKey wraps a key accessor in a CipherProvider.
 * logFailure reports a failed operation as a warning. deleteEmergencyFile removes emergency.bin
 * from the app's files directory and disables the storage quota only when that delete succeeds.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class EmergencyStore {
    public static final CipherProvider keystoreKey = new CipherProvider(new AudioSettings(new EmergencyStore(), EmergencyStore.class, "keystoreKey", "keystoreKey()Ljavax/crypto/SecretKey;", 0, (byte) 2));

    public static void logFailure(String operation, Exception e) {
        // The message names only the exception's class, not its message.
        String message = MiscUtils.logConcat("emergency ", operation, " failed: ", e.getClass().getSimpleName(), "EmergencyStore");
        LogUploader logUploader = LogUploader.INSTANCE;
        LogUploader.log('W', "EmergencyStore", message);
    }

    public static void deleteEmergencyFile(Context context) {
        if (new File(context.getFilesDir(), "emergency.bin").delete()) {
            StorageQuota quota = StorageQuota.INSTANCE;
            StorageQuota.disable();
        }
    }
}
