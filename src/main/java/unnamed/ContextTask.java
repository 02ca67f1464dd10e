package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The background wipes of a sign-out, one class for all of them; kind picks the wipe. 0 deletes the
 * stored channel list, 1 the stored contacts and 2 the stored emergency state; 3 the local history
 * and its key; 4 the saved messaging state and 5 the message attachments; 11 clears the accessory
 * prefs once more on the accessory thread. Each runs on the executor that writes what it deletes,
 * so a write queued before the sign-out cannot bring the data back.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final byte kind;

    public ContextTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // The quota rescans only when a file was actually removed.
                if (new File(context.getFilesDir(), "channel_list.bin").delete()) {
                    StorageQuota.disable();
                }
                return;
            case 1:
                ContactStore.deleteContactsFile(context);
                return;
            case 2:
                EmergencyStore.deleteEmergencyFile(context);
                return;
            case 3: {
                // The core keeps the history under no_backup/history, sealed with history.key.
                File dir = context.getNoBackupFilesDir();
                File history = new File(dir, "history");
                boolean existed = history.exists();
                FileIo.deleteRecursively(history);
                if (new File(dir, "history.key").delete() || existed) {
                    StorageQuota.disable();
                }
                return;
            }
            case 4:
                // The blob the core hands over in onMessagingSaved.
                if (new File(context.getFilesDir(), "messaging.bin").delete()) {
                    StorageQuota.disable();
                }
                return;
            case 5: {
                File attachments = new File(context.getFilesDir(), "attachments");
                if (attachments.exists()) {
                    FileIo.deleteRecursively(attachments);
                    StorageQuota.disable();
                }
                return;
            }
            default:
                context.getSharedPreferences("accessories", 0).edit().clear().apply();
                return;
        }
    }
}
